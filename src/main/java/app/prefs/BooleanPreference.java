/*
 * A Preference2 that holds a boolean, false by default. It reads and writes that value in the
 * SharedPreferences cast from the store's D field, under the key's name, and copy returns a new
 * instance with the same key and value.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.bumptech.glide.manager.t_2;

import keys.PreferenceKey;
import range.Checks;

public final class BooleanPreference extends Preference2 {
    public boolean value;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(final Object value) {
        this.value = (Boolean) value;
    }

    @Override
    public void load(final t_2 store) {
        Checks.checkNotNull(store, "store");
        final String name = key.name;
        final boolean value = this.value;
        // The current value is the fallback, so when no entry exists under the name the value
        // stays as it was.
        this.value = ((SharedPreferences) store.D).getBoolean(name, value);
    }

    @Override
    public void save(final t_2 store) {
        Checks.checkNotNull(store, "store");
        final String name = key.name;
        final boolean value = this.value;
        final SharedPreferences preferences = (SharedPreferences) store.D;
        final boolean commit = store.B;
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        // When store.B is true, commit() writes synchronously; otherwise apply() queues the write
        // in the background and returns at once.
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public Preference2 copy() {
        // The key is shared with the new instance; only the boolean is set separately.
        final BooleanPreference value = new BooleanPreference(key);
        value.value = this.value;
        return value;
    }

    public BooleanPreference(final PreferenceKey preferenceKey) {
        super(preferenceKey);
        value = false;
        Checks.checkNotNull(preferenceKey, "id");
    }

    /** The value under the name SettingId's flag settings use. */
    public boolean getEnabled() {
        return value;
    }

    public void setEnabled(boolean enabled) {
        value = enabled;
    }
}
