// Stand-in for ExoPlayer's Util.msToUs as the copied period tracker (app.player3.TrackSelectionHelper)
// names it.
package events;

import com.google.android.exoplayer2.util.Util;

public final class TimeUnits {
    private TimeUnits() {
    }

    /** Milliseconds to microseconds; C.TIME_UNSET and C.TIME_END_OF_SOURCE pass unchanged. */
    public static long convert(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
