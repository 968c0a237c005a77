/*
 * Immutable holder of the one colour resource id that an icon's tint is read from.
 */
package theme;

/** An icon's look as ImageLoader.createIconTint reads it: the colour resource its tint takes. */
public final class IconStyle {
    public final int colorRes;

    public IconStyle(int colorRes) {
        this.colorRes = colorRes;
    }
}
