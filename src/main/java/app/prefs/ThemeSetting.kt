/*
 * Stores a GridColumns value as its count under the key's id and maps a loaded count back to the
 * entry of GridColumns.VALUES with that count. The value starts as TWO.
 */
package app.prefs

import com.bumptech.glide.manager.t_2
import app.grid.GridColumns
import app.settings2.SettingKeys

class ThemeSetting(settingId: SettingKeys) : Preference2(settingId) {

    @JvmField var value: GridColumns = GridColumns.TWO

    override fun copy(): Preference2 = ThemeSetting(key as SettingKeys).also {
        it.value = value
    }

    override fun load(store: t_2) {
        val intValue = store.h(key.id, value.count)
        // store.h receives the current count. A result equal to it keeps the value as is; a count
        // matching no entry of VALUES makes load throw NoSuchElementException.
        if (intValue != value.count) {
            for (count in GridColumns.VALUES) {
                if (count.count == intValue) {
                    value = count
                    return
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    override fun getValue(): Any = value

    override fun save(store: t_2) {
        store.m(key.id, value.count)
    }

    override fun setValue(value: Any) {
        this.value = value as GridColumns
    }
}
