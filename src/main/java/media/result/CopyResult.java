/*
 * Outcome of a copy request: success is true only when a copied file is given, and a null request
 * throws after the success flag is set.
 */
package media.result;

import app.file.request.CopyRequest;
import app.files.FileNode;

import range.Checks;

public final class CopyResult extends ResultBase {

    public final CopyRequest request;
    public final FileNode file;

    public CopyResult(
            CopyRequest request,
            FileNode copy
    ) {
        super((copy != null));
        Checks.checkNotNullParameter(request, "request");

        this.request = request;
        this.file = copy;

    }

}
