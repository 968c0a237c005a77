/*
 * Request for one DirectoryNode which, unlike FolderNodeRequest, accepts null. matches defers to
 * Checks.areEqual.
 */
package app.file.request2;

import app.files.DirectoryNode;
import app.usecase.RequestMatcher;
import range.Checks;

public final class FolderRequest implements RequestMatcher {
    public final DirectoryNode folder;

    public FolderRequest(DirectoryNode folder) {
        this.folder = folder;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
