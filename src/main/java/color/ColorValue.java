/*
 * Holds one int colour in a final field, so a colour can be passed around as an object.
 */
package color;

/**
 * A colour as an ARGB int, the way screens hand a resolved colour resource around (the viewer's
 * immersive surface and the video shutter, the file row's accent).
 */
public final class ColorValue {
    public final int value;

    public ColorValue(int value) {
        this.value = value;
    }
}
