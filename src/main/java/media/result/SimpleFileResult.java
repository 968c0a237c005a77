/*
 * Result for a simple file request; the flag-taking constructor can drop the file to mark failure.
 */
package media.result;

import app.file.request.SimpleFileRequest;
import app.files.FileNode;

import range.Checks;

public final class SimpleFileResult extends FileRequestResult {

    public final SimpleFileRequest request;

    public SimpleFileResult(
            SimpleFileRequest request,
            FileNode file,
            boolean canceled
    ) {
        super(request, file, canceled);
        Checks.checkNotNullParameter(request, "request");

        this.request = request;

    }

    /**
     * Bit 0x2 in noFlags discards the file, and forced is always false. Values 2 or 3 give success
     * false; 0 or 1 keep the file, so success follows whether it is non-null.
     */
    public SimpleFileResult(
            SimpleFileRequest request,
            FileNode file,
            int noFlags
    ) {
        this(
                request,
                ((0x2 & noFlags) != 0) ? null
                        : file, false);

    }
}
