// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (GifDecoder, as a model class)
package m9;

public final class a_2 {
    public final byte[] data;

    public a_2(byte[] data) {
        this.data = data;
    }
}
