// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package aa;

public final class c_2 {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;

    public c_2(Object bitmapPool, Object bitmapTranscoder, Object gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }
}
