// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (GlideUrl, as a model class)
package t9;

public final class q_2 {
    public final String url;

    public q_2(String url) {
        this.url = url;
    }
}
