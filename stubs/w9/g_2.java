// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package w9;

public final class g_2 implements n9.m_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
