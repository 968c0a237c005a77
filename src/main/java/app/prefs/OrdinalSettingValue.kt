/*
 * Saves current.ordinal and maps a loaded number back through values.
 */
package app.prefs

import com.bumptech.glide.manager.t_2
import keys.PreferenceKey

/** One stored enum value under key.id, kept as its ordinal; an ordinal no value has leaves it unchanged. */
abstract class OrdinalSettingValue<E : Enum<E>>(
    key: PreferenceKey,
    private val values: Array<E>,
    var current: E,
) : Preference2(key) {

    override fun getValue(): Any = current

    @Suppress("UNCHECKED_CAST")
    override fun setValue(value: Any) {
        current = value as E
    }

    override fun load(store: t_2) {
        // The current ordinal is the default for the read. An out-of-range result, such as 7 with
        // three values, keeps current.
        current = values.getOrElse(store.h(key.id, current.ordinal)) { current }
    }

    override fun save(store: t_2) {
        store.m(key.id, current.ordinal)
    }
}
