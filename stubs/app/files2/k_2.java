// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package app.files2;

public final class k_2 {
    public final Object bitmapPool;
    public final int kind;
    public final Object encoder;

    public k_2(Object bitmapPool, int kind, Object encoder) {
        this.bitmapPool = bitmapPool;
        this.kind = kind;
        this.encoder = encoder;
    }
}
