package theme;

/**
 * A one-element attribute id array in the int[] form that styled-attribute lookups take.
 */
public abstract class ThemeAttrs {

    public static final int[] attrs = {
        2130969713
    };
}
