// Stand-in for ExoPlayer's Util.constrainValue as app.inputcontent.OnTapListener names it.
package util;

import com.google.android.exoplayer2.util.Util;

public final class Numbers {
    private Numbers() {
    }

    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}
