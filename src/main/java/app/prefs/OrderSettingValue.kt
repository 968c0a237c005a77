/*
 * Starts at Order.NATURAL; order is current under its own name, and copy carries it over to a new
 * instance.
 */
package app.prefs

import app.grid.Order
import keys.PreferenceKey

/** One stored [Order] under key.id (see [OrdinalSettingValue]). */
class OrderSettingValue(key: PreferenceKey) : OrdinalSettingValue<Order>(key, Order.values(), Order.NATURAL) {

    var order: Order
        get() = current
        set(value) {
            current = value
        }

    override fun copy(): Preference2 = OrderSettingValue(key).also { it.order = order }
}
