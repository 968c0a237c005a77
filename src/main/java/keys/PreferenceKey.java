/*
 * name is fixed at construction, and getId and toString both return it, so a key prints as its
 * stored string. newSetting throws unless a subclass overrides it.
 */
package keys;

/**
 * The key a preference is stored under. Java callers read name, Kotlin callers key.id: the same
 * string.
 */
public class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    public final String getId() {
        return name;
    }

    /** Builds the setting stored under this key; a key that stands for no setting throws. */
    public Object newSetting() {
        throw new IllegalStateException("no setting for key " + name);
    }

    @Override
    public String toString() {
        return name;
    }
}
