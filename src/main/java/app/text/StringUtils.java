package app.text;

/**
 * String helpers of the zip steps.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Replaces every occurrence of oldValue, optionally ignoring case. */
    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase) {
            return s.replace(oldValue, newValue);
        }
        return s.replaceAll("(?i)" + java.util.regex.Pattern.quote(oldValue),
                java.util.regex.Matcher.quoteReplacement(newValue));
    }

    public static boolean endsWith(String s, String suffix) {
        return s.endsWith(suffix);
    }
}
