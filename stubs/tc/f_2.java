// Stand-in for the Google Mobile Ads SDK's AdSize (obfuscated tc.f_2).
package tc;

public final class f_2 {
    /** MEDIUM_RECTANGLE, 300 x 250 dp. */
    public static final f_2 i = new f_2(300, 250);
    /** INVALID, 0 x 0. */
    public static final f_2 k = new f_2(0, 0);

    public final int a;
    public final int b;
    /** Inline adaptive. */
    public boolean d;
    /** Maximum height of an inline adaptive size, in dp. */
    public int e;

    public f_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    /** Height the placeholder banner takes, in dp. */
    public int heightDp() {
        if (b > 0) {
            return b;
        }
        return d && e > 0 ? Math.min(e, 250) : 50;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof f_2)) {
            return false;
        }
        f_2 other = (f_2) o;
        return a == other.a && b == other.b && d == other.d && e == other.e;
    }

    @Override
    public int hashCode() {
        return ((a * 31 + b) * 31 + e) * 2 + (d ? 1 : 0);
    }

    @Override
    public String toString() {
        return a + "x" + b + (d ? "_inline_" + e : "");
    }
}
