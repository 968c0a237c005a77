package app.prefs

import app.grid.Order
import com.bumptech.glide.manager.t_2
import keys.PreferenceKey

/** One stored [Order] under key.id, kept as its ordinal; an ordinal no value has leaves it unchanged. */
class OrderSettingValue(key: PreferenceKey) : Preference2(key) {

    var order: Order = Order.NATURAL

    override fun getValue(): Any = order

    override fun setValue(value: Any) {
        order = value as Order
    }

    override fun load(store: t_2) {
        order = Order.values().getOrElse(store.h(key.id, order.ordinal)) { order }
    }

    override fun save(store: t_2) {
        store.m(key.id, order.ordinal)
    }

    override fun copy(): Preference2 = OrderSettingValue(key).also { it.order = order }
}
