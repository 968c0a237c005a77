// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package x9;

import android.content.Context;

public final class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
