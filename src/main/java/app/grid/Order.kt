/*
 * Stored by ordinal, so NATURAL is 0 and REVERSED is 1; reordering the constants changes what
 * stored values mean.
 */
package app.grid

/** Natural or reversed order of an order setting; stored by ordinal (app.prefs.OrderSettingValue). */
enum class Order {
    NATURAL,
    REVERSED,
}
