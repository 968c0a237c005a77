/*
 * Failed outcome carrying its Throwable, printed as FAILURE (message), or FAILURE (null) when the
 * message is null.
 */
package app.state4;

import app.result.FileUtils;

public final class Failure extends FileUtils {
    public final Throwable error;

    public Failure(Throwable th) {
        this.error = th;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
