/*
 * Wraps text in a new StringBuilder. A null text throws, as the StringBuilder(String) constructor
 * does.
 */
package text;

/**
 * String building as the presenters call it.
 */
public final class Strings {

    private Strings() {
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
