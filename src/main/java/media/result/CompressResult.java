/*
 * Outcome of a compress request: success means a resulting file was supplied, and the request is
 * stored as given.
 */
package media.result;

import app.file.request.CompressRequest;
import app.files.FileNode;

public final class CompressResult extends ResultBase {

    public final CompressRequest request;
    public final FileNode file;

    public CompressResult(CompressRequest request, FileNode file) {
        super((file != null));
        this.request = request;
        this.file = file;
    }

}
