// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (ArrayPool)
package q9;

public final class h_2 {
    public final int maxSize;

    public h_2(int maxSize) {
        this.maxSize = maxSize;
    }
}
