/*
 * option reads and writes current under a typed name; copy gives a new instance with the same
 * option.
 */
package app.prefs

import app.grid.Option
import keys.PreferenceKey

/** One stored [Option] under key.id (see [OrdinalSettingValue]). */
class OptionSettingValue(key: PreferenceKey) : OrdinalSettingValue<Option>(key, Option.values(), Option.DEFAULT) {

    var option: Option
        get() = current
        set(value) {
            current = value
        }

    override fun copy(): Preference2 = OptionSettingValue(key).also { it.option = option }
}
