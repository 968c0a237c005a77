/*
 * A Preference2 for a ContentType under SettingKeys.CONTENT_TYPE, with MEDIA as the default. The
 * value is passed as its int id to the store's h and m methods.
 */
package app.prefs;

import com.bumptech.glide.manager.t_2;

import app.home.content.ContentType;
import app.settings2.SettingKeys;
import app.state4.ErrorFactory;
import range.Checks;

public final class EnumPreference extends Preference2
{
	public ContentType value;

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public void setValue(Object v) {
		final ContentType contentType = (ContentType) v;
		Checks.checkNotNull(contentType, "<set-?>");
		value = contentType;
	}

	@Override
	public void load(t_2 store) {
		Checks.checkNotNull(store, "store");

		// The current id is passed as the fallback; when the result equals it, value stays the
		// same and no search runs.
		final int id = store.h(key.name, value.id);
		if (id != value.id) {
			final ContentType home = ContentType.HOME;
			// Any other id is looked up in ContentType.ALL; a match replaces value, while an id
			// that is absent from ALL throws.
			for (final ContentType state : ContentType.ALL)
				if (state.id == id) {
					value = state;
					return;
				}
			throw ErrorFactory.newError("id is " + id);
		}
	}

	@Override
	public void save(t_2 store) {
		Checks.checkNotNull(store, "store");
		store.m(key.name, value.id);
	}

	@Override
	public Preference2 copy() {
		final EnumPreference enumPreference = new EnumPreference();
		final ContentType value = this.value;
		Checks.checkNotNull(value, "<set-?>");
		enumPreference.value = value;
		return enumPreference;
	}

	public EnumPreference() {
		super(SettingKeys.CONTENT_TYPE);

		final ContentType media = ContentType.MEDIA;
		Checks.checkNotNull(media, "value");

		value = media;
	}
}
