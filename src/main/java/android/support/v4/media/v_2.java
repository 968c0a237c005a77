package android.support.v4.media;

/**
 * Kinded holder: A picks what it stands for and B holds its argument. Kind 23 is the ads request
 * builder, which carries nothing here (tc.e_2 builds a plain request from it).
 */
public final class v_2 {
    public final int A;
    public final Object B;

    public v_2(int kind) {
        this(kind, null);
    }

    public v_2(int kind, Object argument) {
        this.A = kind;
        this.B = argument;
    }
}
