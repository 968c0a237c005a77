/*
 * Base for delete outcomes that pairs the request with a success flag decided by the subclass,
 * rather than one derived from a file.
 */
package media.result;

import app.file.request.DeleteRequest;

public abstract class DeleteResultBase extends ResultBase {

    public DeleteResultBase(
            DeleteRequest request,
            boolean success
    ) {
        super(success);


        this.request = request;
    }

    public final DeleteRequest request;
}
