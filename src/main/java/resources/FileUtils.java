/*
 * Static helpers for list rows: a check that a resource id is set, and a dimension lookup in whole
 * pixels.
 */
package resources;

import android.view.View;

/**
 * Resource helpers for list rows.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True for a set resource id: not null and carrying aapt's package byte. */
    public static boolean isValidResource(Integer id) {
        // The unsigned shift keeps only the top byte, so 0 and any id below 0x01000000 give 0 and
        // return false.
        return id != null && (id >>> 24) != 0;
    }

    /** A dimension resource in whole pixels for the view's display. */
    public static int dimensionPixels(View view, int dimenRes) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }
}
