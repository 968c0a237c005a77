// Stand-in for one of Glide's shrunk components as app.files2.ImageLoader.buildGlideRegistry registers it (the served Glide builds and uses its own registry); it keeps what it is built from. (a bitmap decoder over another source)
package w9;

public final class a_2 implements n9.m_2 {
    public final Object source;
    public final Object argument;
    public final int kind;

    public a_2(Object source, int kind, Object argument) {
        this.source = source;
        this.kind = kind;
        this.argument = argument;
    }

    public a_2(Object resources, Object decoder) {
        this.source = decoder;
        this.kind = -1;
        this.argument = resources;
    }
}
