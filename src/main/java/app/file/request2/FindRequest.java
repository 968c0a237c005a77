/*
 * Request handed to FindUseCase: the Context and FileOptions used for folder creation and copying,
 * plus the CopyToStorageRequest that holds the file, its current storage root and the destination
 * root.
 */
package app.file.request2;

import android.content.Context;

import app.file.request.CopyToStorageRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FindRequest implements RequestMatcher {

    public final Context context;

    public final FileOptions options;

    public final CopyToStorageRequest target;

    /**
     * Context and fileOptions must be non-null; copyToStorage is not checked, and FindUseCase
     * reads it without a check.
     */
    public FindRequest(Context context, FileOptions fileOptions, CopyToStorageRequest copyToStorage) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(fileOptions, "fileOptions");
        this.context = context;
        this.options = fileOptions;
        this.target = copyToStorage;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
