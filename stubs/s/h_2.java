// Stand-in for the compiler's string-concatenation start under its shrunk name (s.h_2).
package s;

public final class h_2 {
    private h_2() {
    }

    /** A builder that starts with text. */
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
