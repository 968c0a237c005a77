/*
 * Closed set of preference keys, each pairing its stored name with the constructor of the setting
 * class it produces. The private constructor means only the companion's constants exist;
 * newSetting calls the stored constructor with the key itself, so the setting is built knowing the
 * key it is stored under. create only forwards to newSetting so Java can call it as a static
 * method.
 */
package app.settings2

import app.prefs.BooleanPreference
import app.prefs.DetailSettingValue
import app.prefs.ModeSettingValue
import app.prefs.OptionSettingValue
import app.prefs.OrderSettingValue
import app.prefs.Preference2
import keys.PreferenceKey

/**
 * Keys of the settings [SettingId] builds, stored under their own names; each key makes the value
 * kind its name says (switch and flag keys a boolean).
 */
class SettingName private constructor(name: String, private val make: (PreferenceKey) -> Preference2) :
    PreferenceKey(name) {

    /**
     * Each call builds a new setting object through the constructor reference; nothing is cached,
     * so two calls give two instances.
     */
    override fun newSetting(): Any = make(this)

    companion object {
        // JvmField exposes each constant to Java as a plain static field instead of through a
        // companion getter.
        @JvmField val PRIMARY_OPTION = SettingName("PRIMARY_OPTION", ::OptionSettingValue)
        @JvmField val PRIMARY_SWITCH = SettingName("PRIMARY_SWITCH", ::BooleanPreference)
        @JvmField val PRIMARY_MODE = SettingName("PRIMARY_MODE", ::ModeSettingValue)
        @JvmField val PRIMARY_FLAG = SettingName("PRIMARY_FLAG", ::BooleanPreference)
        @JvmField val PRIMARY_ORDER = SettingName("PRIMARY_ORDER", ::OrderSettingValue)
        @JvmField val PRIMARY_DETAIL = SettingName("PRIMARY_DETAIL", ::DetailSettingValue)
        @JvmField val SECONDARY_OPTION = SettingName("SECONDARY_OPTION", ::OptionSettingValue)
        @JvmField val SECONDARY_MODE = SettingName("SECONDARY_MODE", ::ModeSettingValue)
        @JvmField val SECONDARY_FLAG = SettingName("SECONDARY_FLAG", ::BooleanPreference)
        @JvmField val SECONDARY_ORDER = SettingName("SECONDARY_ORDER", ::OrderSettingValue)
        @JvmField val TERTIARY_OPTION = SettingName("TERTIARY_OPTION", ::OptionSettingValue)
        @JvmField val TERTIARY_MODE = SettingName("TERTIARY_MODE", ::ModeSettingValue)
        @JvmField val TERTIARY_FLAG = SettingName("TERTIARY_FLAG", ::BooleanPreference)
        @JvmField val TERTIARY_ORDER = SettingName("TERTIARY_ORDER", ::OrderSettingValue)

        /** Builds the setting stored under key, with the setting's own default value. */
        @JvmStatic fun create(key: SettingName): Any = key.newSetting()
    }
}
