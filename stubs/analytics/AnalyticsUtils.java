// Stand-in for Firebase Analytics' event helpers (analytics.AnalyticsUtils).
package analytics;

import android.os.Bundle;

public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    /** Puts the screen's name and class into params (when there is a screen). */
    public static void putScreenParams(AnalyticsModule.Screen screen, Bundle params, boolean overwrite) {
        if (screen == null) {
            return;
        }
        if (overwrite || !params.containsKey("_sn")) {
            params.putString("_sn", screen.name);
            params.putString("_sc", screen.className);
        }
    }
}
