/*
 * A single-value enum; under ordinal storage, DEFAULT is stored as 0.
 */
package app.grid

/** The option an option setting starts with; stored by ordinal (app.prefs.OptionSettingValue). */
enum class Option {
    DEFAULT,
}
