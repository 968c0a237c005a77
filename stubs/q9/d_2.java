// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (BitmapPool)
package q9;

public final class d_2 {
    public final long maxSize;

    public d_2(long maxSize) {
        this.maxSize = maxSize;
    }
}
