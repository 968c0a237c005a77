/*
 * Outcome for work still running, printed as IN_PROGRESS.
 */
package app.state4;

import app.result.FileUtils;

public final class InProgress extends FileUtils {

    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
