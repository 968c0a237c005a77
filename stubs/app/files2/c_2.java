// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package app.files2;

import java.util.List;

public final class c_2 {
    public final List parsers;
    public final int kind;
    public final Object arrayPool;

    public c_2(List parsers, int kind, Object arrayPool) {
        this.parsers = parsers;
        this.kind = kind;
        this.arrayPool = arrayPool;
    }
}
