/*
 * Overrides newValue, so copy produces a BusinessSettingValue rather than the base type.
 */
package app.prefs

import keys.PreferenceKey

/** The business setting (app.settings2.BsKeys): text stored under key.id like [DetailSettingValue]. */
class BusinessSettingValue(key: PreferenceKey) : DetailSettingValue(key) {

    override fun newValue() = BusinessSettingValue(key)
}
