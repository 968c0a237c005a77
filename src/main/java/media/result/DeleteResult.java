/*
 * Delete outcome built from either a ready success flag or an integer result.
 */
package media.result;

import app.file.request.DeleteRequest;

public class DeleteResult extends DeleteResultBase {

    public DeleteResult(
            DeleteRequest request,
            boolean success
    ) {
        super(request, success);

    }

    /**
     * Any positive result is success: 2 gives true, while 0 or -1 give false.
     */
    public DeleteResult(
            DeleteRequest deleteRequest,
            int result
    ) {
        super(deleteRequest, (result > 0));

    }
}
