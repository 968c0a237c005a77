/*
 * Stores a SortType value as its order under the key's id and maps a loaded order back to the
 * entry of SortType.ALL with that order. The value starts as BY_NAME.
 */
package app.prefs

import com.bumptech.glide.manager.t_2
import app.sort.SortType
import app.settings2.SettingKeys

class ViewModeSetting(settingId: SettingKeys) : Preference2(settingId) {

    @JvmField var value: SortType = SortType.BY_NAME

    override fun copy(): Preference2 = ViewModeSetting(key as SettingKeys).also {
        it.value = value
    }

    override fun load(store: t_2) {
        val intValue = store.h(key.id, value.order)
        // store.h receives the current order. A result equal to it skips the search; an order
        // matching no entry of ALL makes load throw NoSuchElementException.
        if (intValue != value.order) {
            for (sortType in SortType.ALL) {
                if (sortType.order == intValue) {
                    value = sortType
                    return
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    override fun getValue(): Any = value

    override fun save(store: t_2) {
        store.m(key.id, value.order)
    }

    override fun setValue(value: Any) {
        this.value = value as SortType
    }
}
