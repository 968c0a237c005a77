/*
 * Outcome of copying to storage: success holds only when a copy is given, and a null request
 * throws once the base flags are computed.
 */
package media.result;

import app.file.request.CopyToStorageRequest;
import app.files.FileNode;

import range.Checks;

public final class CopyToStorageResult extends ResultBase {

    public final CopyToStorageRequest request;
    public final FileNode file;

    public CopyToStorageResult(
            CopyToStorageRequest request,
            FileNode copy
    

    ) {

        super((copy != null));

        Checks.checkNotNullParameter(request, "request");

        this.request = request;

        this.file = copy;

    }

}
