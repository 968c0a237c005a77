/*
 * A string setting: load reads key.id with the current text as the default, save writes it back,
 * and copy clones it.
 */
package app.prefs

import com.bumptech.glide.manager.t_2
import keys.PreferenceKey

/** The detail text stored under key.id; a missing entry keeps the current text. */
open class DetailSettingValue(key: PreferenceKey) : Preference2(key) {

    var value: String = ""

    override fun getValue(): Any = value

    override fun setValue(value: Any) {
        this.value = value as String
    }

    override fun load(store: t_2) {
        // The elvis operator keeps the current text if the read gives null.
        value = store.D.getString(key.id, value) ?: value
    }

    override fun save(store: t_2) {
        store.n(key.id, value)
    }

    /**
     * Goes through newValue, so subclasses keep their own type in copies.
     */
    override fun copy(): Preference2 = newValue().also { it.value = value }

    protected open fun newValue() = DetailSettingValue(key)
}
