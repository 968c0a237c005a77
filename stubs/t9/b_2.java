// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package t9;

import android.content.res.AssetManager;

public final class b_2 {
    public final AssetManager assets;
    public final int kind;

    public b_2(AssetManager assets, int kind) {
        this.assets = assets;
        this.kind = kind;
    }
}
