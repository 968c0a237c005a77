/*
 * Shared by every FileTreeNode of one tree. progressRef holds the FolderState being filled and
 * publisher posts it. folderNode is the request used to build the next empty FolderState after
 * each post.
 */
package app.file.request2;

import androidx.emoji2.text.w_2;
import app.usecase.UseCaseRunner;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FolderCallbacks {
    public final ObjectRef progressRef;
    public final w_2 emojiWrapper;
    public final UseCaseRunner publisher;
    public final FolderNodeRequest folderNode;

    public FolderCallbacks(ObjectRef objectRef, w_2 w_2Var, UseCaseRunner useCaseRunner, FolderNodeRequest folderNodeRequest) {
        this.progressRef = objectRef;
        this.emojiWrapper = w_2Var;
        this.publisher = useCaseRunner;
        this.folderNode = folderNodeRequest;
    }
}
