// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from.
package w9;

public final class f_2 implements n9.m_2 {
    public final Object source;
    public final int kind;

    public f_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
