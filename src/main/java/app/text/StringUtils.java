/*
 * Static wrapper over String.endsWith; a null s throws NullPointerException.
 */
package app.text;

/**
 * String helpers of the zip steps.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean endsWith(String s, String suffix) {
        return s.endsWith(suffix);
    }
}
