/*
 * Request value that carries folder-creation options and the request they apply to; one request
 * matches another when Checks.areEqual finds the two equal.
 */
package app.file.request2;

import app.file.request.NewFolderRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FileOptionsRequest implements RequestMatcher {

    public final FileOptions options;
    public final NewFolderRequest source;

    public FileOptionsRequest(FileOptions fileOptions, NewFolderRequest newFolderRequest) {
        // Only the options are checked; the source request is stored as given.
        Checks.checkParameter(fileOptions, "fileOptions");
        this.options = fileOptions;
        this.source = newFolderRequest;
    }

    @Override
    public final boolean matches(RequestMatcher requestMatcher) {
        Checks.checkParameter(requestMatcher, "other");
        return Checks.areEqual(this, requestMatcher);
    }
}
