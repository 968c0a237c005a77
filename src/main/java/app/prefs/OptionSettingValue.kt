package app.prefs

import app.grid.Option
import com.bumptech.glide.manager.t_2
import keys.PreferenceKey

/** One stored [Option] under key.id, kept as its ordinal; an ordinal no value has leaves it unchanged. */
class OptionSettingValue(key: PreferenceKey) : Preference2(key) {

    var option: Option = Option.DEFAULT

    override fun getValue(): Any = option

    override fun setValue(value: Any) {
        option = value as Option
    }

    override fun load(store: t_2) {
        option = Option.values().getOrElse(store.h(key.id, option.ordinal)) { option }
    }

    override fun save(store: t_2) {
        store.m(key.id, option.ordinal)
    }

    override fun copy(): Preference2 = OptionSettingValue(key).also { it.option = option }
}
