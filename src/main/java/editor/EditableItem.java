/*
 * Abstract base: subclasses implement handleTapUp. lastTapTime and quickSuccession are plain
 * unsynchronized fields, and debugEnabled is one static switch shared by all items.
 */
package editor;

/**
 * An item whose touches are handled by TouchDispatcher's tap branch: it keeps the time of the last
 * tap and whether the current tap follows it quickly (within 300 ms), and reacts to each tap.
 */
public abstract class EditableItem {
    /** A debug switch the touch branch reads. */
    public static boolean debugEnabled;

    public long lastTapTime;
    public boolean quickSuccession;

    /** One tap ended; quickSuccession tells whether it followed the previous one closely. */
    public abstract void handleTapUp();
}
