// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package x9;

public final class a_2 {
    public final Object decoder;
    public final int kind;

    public a_2(Object decoder, int kind) {
        this.decoder = decoder;
        this.kind = kind;
    }
}
