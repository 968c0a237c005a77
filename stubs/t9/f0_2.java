// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package t9;

import android.content.res.Resources;

public final class f0_2 {
    public final Resources resources;
    public final int kind;

    public f0_2(Resources resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }
}
