/*
 * create returns the exception without throwing it, so callers write throw Error.create(...)
 * themselves.
 */
package app.errors;

import kotlin.NoWhenBranchMatchedException;

/** The error of a choice over a closed set of values that met a value it does not handle. */
public final class Error {
    private Error() {
    }

    public static NoWhenBranchMatchedException create(String message) {
        return new NoWhenBranchMatchedException(message);
    }
}
