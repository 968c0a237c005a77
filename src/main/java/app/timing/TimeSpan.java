/*
 * Minutes, seconds and a unit that can be copied from another span and shown as text.
 */
package app.timing;

import android.content.Context;

import app.images.ImageLoader;
import range.Checks;

public final class TimeSpan {
    /**
     * Has no initializer, so it starts at 0 like seconds.
     */
    public long minutes;
    public long seconds = 0;
    public TimeUnit2 unit = TimeUnit2.SECONDS;

    /**
     * Copies all three fields, so the two spans are equal in value afterwards.
     */
    public final void copyFrom(TimeSpan other) {
        Checks.checkParameterIsNotNull(other, "other");
        this.seconds = other.seconds;
        this.minutes = other.minutes;
        this.unit = other.unit;
    }

    public final String toDisplayString(Context context) {
        // Produces "<minutes>/<seconds>", each part formatted by ImageLoader.format. The unit
        // field is not used in the output.
        return ImageLoader.format(minutes, context) + "/" + ImageLoader.format(seconds, context);
    }
}
