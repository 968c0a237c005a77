// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package aa;

import android.content.res.Resources;

public final class b_2 {
    public final Resources resources;

    public b_2(Resources resources) {
        this.resources = resources;
    }
}
