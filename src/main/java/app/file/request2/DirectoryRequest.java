/*
 * Request value pairing an Android Context with a Linkable file; a null for either one is rejected
 * when it is built.
 */
package app.file.request2;

import android.content.Context;

import app.files.Linkable;
import app.usecase.RequestMatcher;
import range.Checks;

public final class DirectoryRequest implements RequestMatcher {

    public final Context context;

    public final Linkable file;

    public DirectoryRequest(Context context, Linkable linkable) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(linkable, "file");
        this.context = context;
        this.file = linkable;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
