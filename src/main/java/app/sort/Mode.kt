/*
 * DEFAULT is the only constant, so its ordinal, 0, is the only value ever stored.
 */
package app.sort

/** The mode a mode setting starts in; stored by ordinal (app.prefs.ModeSettingValue). */
enum class Mode {
    DEFAULT,
}
