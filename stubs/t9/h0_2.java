// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (UnitModelLoader.Factory: its one instance A)
package t9;

public final class h0_2 {
    public static final h0_2 A = new h0_2();

    private h0_2() {
    }
}
