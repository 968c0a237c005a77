/*
 * Delete result that also carries a RecoverableSecurityException. Success still comes only from
 * the integer result being positive, and the exception is stored as given, possibly null.
 */
package media.result;

import android.app.RecoverableSecurityException;

import app.file.request.DeleteRequest;

public final class RecoverableDeleteResult extends DeleteResult {

    public final RecoverableSecurityException exception;

    public RecoverableDeleteResult(
            DeleteRequest deleteRequest,
            int result,
            RecoverableSecurityException securityException

    ) {
        super(deleteRequest, result);


        this.exception = securityException;

    }
}
