package support;

import android.util.Log;

/** Log helpers of the copied Firebase transport code (its Logging class). */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The log tag of a transport component. */
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    /** Logs a response header at debug level when that level is on for the component. */
    public static void logHeader(String value, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, value));
        }
    }
}
