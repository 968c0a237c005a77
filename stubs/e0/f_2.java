// Stand-in for androidx.core's PathParser.ExtractFloatResult under its shrunk name (e0.f_2): where a number ended (A)
// and whether its separator starts the next one (B).
package e0;

public final class f_2 {
    public final int kind;
    public int A;
    public boolean B;

    public f_2(int kind) {
        this.kind = kind;
    }
}
