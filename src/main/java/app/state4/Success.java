/*
 * Completed outcome with no payload, printed as SUCCESS.
 */
package app.state4;

import app.result.FileUtils;

public final class Success extends FileUtils {

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
