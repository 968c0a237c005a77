// Stand-in for kotlin.text's string helpers under their shrunk name (hi.h_2); each hands on to kotlin.text.StringsKt.
package hi;

public final class h_2 {
    private h_2() {
    }

    /** a equals b ignoring case (an extension against a file's); null equals only null. */
    public static boolean W0(String a, String b) {
        return kotlin.text.StringsKt.equals(a, b, true);
    }

    /** Index of other in text from startIndex, or -1; mask is the call site's default-argument mask. */
    public static int a1(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        // mask is ignored, while Kotlin's default-argument form would give masked arguments their
        // defaults.
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** text with every oldValue replaced by newValue. */
    public static String h1(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
