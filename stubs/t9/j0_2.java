// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package t9;

import android.content.ContentResolver;

public final class j0_2 {
    public final ContentResolver contentResolver;
    public final int kind;

    public j0_2(ContentResolver contentResolver, int kind) {
        this.contentResolver = contentResolver;
        this.kind = kind;
    }
}
