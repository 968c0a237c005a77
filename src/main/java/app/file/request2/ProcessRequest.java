/*
 * Request handed to ProcessUseCase: the Context and FileOptions that run the copy, and the
 * CopyRequest that is passed to FileOptions.copy unchanged.
 */
package app.file.request2;

import android.content.Context;

import app.file.request.CopyRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class ProcessRequest implements RequestMatcher {

    public final Context context;

    public final FileOptions options;

    public final CopyRequest target;

    /**
     * Context and fileOptions must be non-null; copyRequest is not checked here or in
     * ProcessUseCase before the copy.
     */
    public ProcessRequest(Context context, FileOptions fileOptions, CopyRequest copyRequest) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(fileOptions, "fileOptions");
        this.context = context;
        this.options = fileOptions;
        this.target = copyRequest;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
