// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package w9;

import android.util.DisplayMetrics;
import java.util.List;

public final class o_2 {
    public final List parsers;
    public final DisplayMetrics displayMetrics;
    public final Object bitmapPool;
    public final Object arrayPool;

    public o_2(List parsers, DisplayMetrics displayMetrics, Object bitmapPool, Object arrayPool) {
        this.parsers = parsers;
        this.displayMetrics = displayMetrics;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
