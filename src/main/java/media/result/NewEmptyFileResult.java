/*
 * Outcome of creating an empty file: success is whether a file came back, and the request is
 * stored as given without a null check.
 */
package media.result;

import app.file.request.NewEmptyFileRequest;
import app.files.FileNode;

public final class NewEmptyFileResult extends ResultBase {

    public final NewEmptyFileRequest request;
    public final FileNode file;

    public NewEmptyFileResult(
            NewEmptyFileRequest request,
            FileNode file
    ) {
        super((file != null));

        this.request = request;
        this.file = file;

    }

}
