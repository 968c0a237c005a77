package app.prefs

import app.sort.Mode
import com.bumptech.glide.manager.t_2
import keys.PreferenceKey

/** One stored [Mode] under key.id, kept as its ordinal; an ordinal no value has leaves it unchanged. */
class ModeSettingValue(key: PreferenceKey) : Preference2(key) {

    var mode: Mode = Mode.DEFAULT

    override fun getValue(): Any = mode

    override fun setValue(value: Any) {
        mode = value as Mode
    }

    override fun load(store: t_2) {
        mode = Mode.values().getOrElse(store.h(key.id, mode.ordinal)) { mode }
    }

    override fun save(store: t_2) {
        store.m(key.id, mode.ordinal)
    }

    override fun copy(): Preference2 = ModeSettingValue(key).also { it.mode = mode }
}
