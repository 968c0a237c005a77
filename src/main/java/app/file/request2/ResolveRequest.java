/*
 * Request handed to ResolveUseCase: the FileOptions that performs the rename and the RenameRequest
 * passed to it; matches defers to Checks.areEqual after rejecting a null other.
 */
package app.file.request2;

import app.file.request.RenameRequest;
import app.filetask.FileOptions;
import app.usecase.RequestMatcher;
import range.Checks;

public final class ResolveRequest implements RequestMatcher {

    public final FileOptions options;

    public final RenameRequest target;

    /**
     * Only fileOptions is null-checked; a null renameRequest reaches FileOptions.resolve as is.
     */
    public ResolveRequest(FileOptions fileOptions, RenameRequest renameRequest) {
        Checks.checkNotNullParameter(fileOptions, "fileOptions");
        this.options = fileOptions;
        this.target = renameRequest;
    }

    @Override // app.usecase.RequestMatcher
    public boolean matches(RequestMatcher other) {
        Checks.checkNotNullParameter(other, "other");
        return Checks.areEqual(this, other);
    }
}
