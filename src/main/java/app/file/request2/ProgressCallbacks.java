/*
 * Bundle of an ObjectRef, a w_2, the UseCaseRunner that posts events and a FileRequest, laid out
 * like FolderCallbacks. FileContext carries one, and nulls are accepted.
 */
package app.file.request2;

import androidx.emoji2.text.w_2;
import app.usecase.UseCaseRunner;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ProgressCallbacks {
    public final ObjectRef progressRef;
    public final w_2 emojiWrapper;
    public final UseCaseRunner publisher;
    public final FileRequest openRequest;

    public ProgressCallbacks(ObjectRef progressRef, w_2 emojiWrapper, UseCaseRunner publisher, FileRequest openRequest) {
        this.progressRef = progressRef;
        this.emojiWrapper = emojiWrapper;
        this.publisher = publisher;
        this.openRequest = openRequest;
    }
}
