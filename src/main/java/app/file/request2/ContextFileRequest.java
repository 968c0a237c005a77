/*
 * Request value pairing an Android Context with an AudioItem; a null for either one is rejected
 * when it is built.
 */
package app.file.request2;

import android.content.Context;

import app.files.AudioItem;
import app.usecase.RequestMatcher;
import range.Checks;

public final class ContextFileRequest implements RequestMatcher {

    public final Context context;

    public final AudioItem file;

    public ContextFileRequest(Context context, AudioItem audioItem) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(audioItem, "file");
        this.context = context;
        this.file = audioItem;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
