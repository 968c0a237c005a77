package app.constants;

/**
 * Four distinct instances compared by identity; the class has no fields or state.
 */
public final class Slot {
    public static final Slot first = new Slot();
    public static final Slot second = new Slot();
    public static final Slot third = new Slot();
    public static final Slot fourth = new Slot();

    // The media sessions' slots under the names ComponentFactory gives them (file, image, audio, video).
    public static final Slot DEFAULT = first;
    public static final Slot PRIMARY = second;
    public static final Slot SECONDARY = third;
    public static final Slot TERTIARY = fourth;
}
