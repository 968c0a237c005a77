/*
 * Outcome of toggling a file's hidden state: success is whether a file came back, and the request
 * is stored as given.
 */
package media.result;

import app.file.request.ToggleHiddenRequest;
import app.files.FileNode;

public final class ToggleHiddenResult extends ResultBase {

    public final ToggleHiddenRequest request;
    public final FileNode file;

    public ToggleHiddenResult(
            ToggleHiddenRequest request,
            FileNode file
    ) {
        super((file != null));

        this.request = request;
        this.file = file;

    }

}
