// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package z9;

import android.content.Context;
import java.util.List;

public final class a_2 {
    public final Context context;
    public final List parsers;
    public final Object bitmapPool;
    public final Object arrayPool;

    public a_2(Context context, List parsers, Object bitmapPool, Object arrayPool) {
        this.context = context;
        this.parsers = parsers;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }
}
