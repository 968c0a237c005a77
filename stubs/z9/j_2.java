// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package z9;

import java.util.List;

public final class j_2 {
    public final List parsers;
    public final Object decoder;
    public final Object arrayPool;

    public j_2(List parsers, Object decoder, Object arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }
}
