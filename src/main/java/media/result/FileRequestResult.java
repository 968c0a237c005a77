/*
 * Base for request results that carry an optional file. Success is set by whether the file is
 * non-null, and the third constructor argument is kept as forced. The request is null-checked but
 * not stored here.
 */
package media.result;

import app.file.request.FileRequest;
import app.files.FileNode;

import range.Checks;

public abstract class FileRequestResult extends ResultBase {

    public final FileNode file;
    public final boolean forced;

    public FileRequestResult(
            FileRequest request,
            FileNode file,
            boolean canceled
    ) {
        super((file != null));
        Checks.checkNotNullParameter(request, "request");

        this.file = file;
        this.forced = canceled;

    }

}
