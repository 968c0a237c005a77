/*
 * Outcome of a rename: success means a renamed file was returned, and a null request is rejected.
 */
package media.result;

import app.file.request.RenameRequest;
import app.files.FileNode;

import range.Checks;

public final class RenameResult extends ResultBase {

    public final RenameRequest request;
    public final FileNode file;

    public RenameResult(
            RenameRequest request,
            FileNode file
    ) {
        super((file != null));

        Checks.checkNotNullParameter(request, "request");

        this.request = request;
        this.file = file;

    }

}
