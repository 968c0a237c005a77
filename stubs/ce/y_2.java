// Stand-in for androidx.core's resource helper under its shrunk name (ce.y_2); hands on to ResourcesCompat.
package ce;

import android.content.res.Resources;

public final class y_2 {
    private y_2() {
    }

    /** The float value of a dimen resource. */
    public static float j(Resources resources, int id) {
        return androidx.core.content.res.ResourcesCompat.getFloat(resources, id);
    }
}
