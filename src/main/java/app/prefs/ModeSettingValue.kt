/*
 * mode is a typed view of current; copy makes a fresh instance that holds the same mode.
 */
package app.prefs

import app.sort.Mode
import keys.PreferenceKey

/** One stored [Mode] under key.id (see [OrdinalSettingValue]). */
class ModeSettingValue(key: PreferenceKey) : OrdinalSettingValue<Mode>(key, Mode.values(), Mode.DEFAULT) {

    var mode: Mode
        get() = current
        set(value) {
            current = value
        }

    override fun copy(): Preference2 = ModeSettingValue(key).also { it.mode = mode }
}
