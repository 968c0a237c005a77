/*
 * Turns a byte count into short size text through Android's Formatter, whose unit and number
 * format follow the given context's locale.
 */
package app.images;

import android.content.Context;
import android.text.format.Formatter;

/** Size text for progress rows (TimeSpan): a byte count in the system's short unit form. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static String format(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }
}
