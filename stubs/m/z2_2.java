// Stand-in for appcompat's resource manager under its shrunk name (m.z2_2); hands on to AppCompatResources.
package m;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class z2_2 {
    private static final z2_2 INSTANCE = new z2_2();

    private z2_2() {
    }

    public static z2_2 d() {
        return INSTANCE;
    }

    /** The drawable resId names, vector drawables included. */
    public Drawable f(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
