/*
 * Immutable holder of one tag string; the name field and getTag give the same value.
 */
package app.services;

/** The tag a HOME tab child screen is added under in the content fragment's child manager. */
public final class FragmentTag {
    public final String name;

    public FragmentTag(String name) {
        this.name = name;
    }

    /** name, as the Kotlin callers read it (tag). */
    public final String getTag() {
        return name;
    }
}
