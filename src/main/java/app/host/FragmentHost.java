/*
 * Pairs an int kind with a DisplayMetrics and gives its width and height in pixels, read from the
 * metrics object on each call.
 */
package app.host;

import android.util.DisplayMetrics;

/**
 * Screen size source for the memory size calculator: the display metrics it reads width and
 * height from.
 */
public final class FragmentHost {
    public final int kind;
    public final DisplayMetrics displayMetrics;

    public FragmentHost(int kind, DisplayMetrics displayMetrics) {
        this.kind = kind;
        this.displayMetrics = displayMetrics;
    }

    public int getWidthPixels() {
        return this.displayMetrics.widthPixels;
    }

    public int getHeightPixels() {
        return this.displayMetrics.heightPixels;
    }
}
