// Stand-in for androidx.core's ImageViewCompat under its shrunk name (oc.d_2).
package oc;

import android.widget.ImageView;

public final class d_2 {
    private d_2() {
    }

    /** Clears the image tint. */
    public static void r(ImageView imageView) {
        androidx.core.widget.ImageViewCompat.setImageTintList(imageView, null);
    }
}
