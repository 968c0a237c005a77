// Stand-in for ExoPlayer's VideoFrameReleaseHelper warning as app.inputcontent.OnTapListener calls it.
package util;

import com.google.android.exoplayer2.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    /** The display's refresh rate could not be read. */
    public static void warn() {
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
    }
}
