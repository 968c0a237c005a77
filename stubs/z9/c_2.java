// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (GifDrawable, as a resource class)
package z9;

public final class c_2 {
    public final byte[] data;

    public c_2(byte[] data) {
        this.data = data;
    }
}
