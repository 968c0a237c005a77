// Stand-in for the compiler's string-concatenation outline under its shrunk name (v.e_2).
package v;

public final class e_2 {
    private e_2() {
    }

    /** a, b, c, d and e appended in order. */
    public static StringBuilder g(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
