/*
 * Delete result built from an integer code, which counts as success only when it is above zero.
 */
package media.result;

import app.file.request.DeleteRequest;

public final class DeleteCodeResult extends DeleteResult {

    public DeleteCodeResult(
            DeleteRequest request,
            int code
    ) {
        super(request, code);

    }
}
