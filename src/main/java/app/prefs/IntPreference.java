/*
 * A Preference2 that holds an int and passes it, under the key's name, to the store's h and m
 * methods.
 */
package app.prefs;

import com.bumptech.glide.manager.t_2;

import keys.PreferenceKey;
import range.Checks;

public final class IntPreference extends Preference2
{
	public int value;

	@Override
	public void setValue(Object value) {
		// Any Number is accepted and cut to an int, so 2.9 becomes 2; a value that is not a Number
		// throws ClassCastException.
		this.value = ((Number) value).intValue();
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void load(t_2 store) {
		Checks.checkNotNull(store, "store");
		// The current value goes in as h's second argument.
		value = store.h(key.name, value);
	}

	@Override
	public void save(t_2 store) {
		Checks.checkNotNull(store, "store");
		store.m(key.name, value);
	}

	@Override
	public Preference2 copy() {
		return new IntPreference(key, value);
	}

	public IntPreference(PreferenceKey id, int initialValue) {
		super(id);

		Checks.checkNotNull(id, "id");

		value = initialValue;
	}
}
