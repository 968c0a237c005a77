// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package e8;

public final class b_2 {
    public final Object source;

    public b_2(Object source) {
        this.source = source;
    }
}
