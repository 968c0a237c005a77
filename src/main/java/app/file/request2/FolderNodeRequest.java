/*
 * Request for one DirectoryNode, rejected when null; BaseFolderResult and FolderState carry it.
 * matches defers to Checks.areEqual on this and the other request.
 */
package app.file.request2;

import app.files.DirectoryNode;
import app.usecase.RequestMatcher;
import range.Checks;

public class FolderNodeRequest implements RequestMatcher {
    public final DirectoryNode folder;

    public FolderNodeRequest(DirectoryNode directoryNode) {
        Checks.checkParameterIsNotNull(directoryNode, "folder");
        this.folder = directoryNode;
    }

    @Override
    public final boolean matches(RequestMatcher other) {
        Checks.checkParameterIsNotNull(other, "other");
        return Checks.areEqual(this, other);
    }
}
