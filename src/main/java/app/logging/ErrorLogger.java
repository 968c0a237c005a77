/*
 * Writes the throwable, stack trace included, at warning level under one fixed tag.
 */
package app.logging;

import android.util.Log;

/**
 * Logs a failure that the caller steps over.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.w("FileAll", error);
    }
}
