/*
 * Base for typed settings. It holds a non-null key, and each subclass keeps its own value, exposes
 * it as an Object, moves it to and from a t_2 store, and copies itself.
 */
package app.prefs;

import com.bumptech.glide.manager.t_2;

import keys.PreferenceKey;
import range.Checks;

public abstract class Preference2
{
	public final PreferenceKey key;

	public abstract Object getValue();

	public abstract void setValue(Object value);

	/**
	 * Loads value from preferences.
	 */
	public abstract void load(t_2 store);

	/**
	 * Saves value to preferences.
	 */
	public abstract void save(t_2 store);

	public abstract Preference2 copy();

	public Preference2(PreferenceKey id) {
		Checks.checkNotNull(id, "id");

		this.key = id;
	}
}
