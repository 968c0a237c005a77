/*
 * Request value bundling a Context, the FileOptions to act with, and a DeleteRequest.
 */
package app.file.request2;

import android.content.Context;

import app.file.request.DeleteRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class ProbeRequest implements RequestMatcher {

    public final Context context;

    public final FileOptions options;

    public final DeleteRequest target;

    /**
     * Context and fileOptions are rejected if null; deleteRequest is stored unchecked.
     */
    public ProbeRequest(Context context, FileOptions fileOptions, DeleteRequest deleteRequest) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(fileOptions, "fileOptions");
        this.context = context;
        this.options = fileOptions;
        this.target = deleteRequest;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
