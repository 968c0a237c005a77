/*
 * Stores a LayoutMode value as its code under the key's id and maps a loaded code back to the
 * entry of LayoutMode.VALUES with that code. The value starts as LIST_VIEW.
 */
package app.prefs

import com.bumptech.glide.manager.t_2
import app.grid.LayoutMode
import app.settings2.SettingKeys

class TimeFormatSetting(settingId: SettingKeys) : Preference2(settingId) {

    @JvmField var value: LayoutMode = LayoutMode.LIST_VIEW

    override fun copy(): Preference2 = TimeFormatSetting(key as SettingKeys).also {
        it.value = value
    }

    override fun load(store: t_2) {
        val intValue = store.h(key.id, value.code)
        // store.h receives the current code. A result equal to it keeps the value unchanged; a
        // code matching no entry of VALUES makes load throw NoSuchElementException.
        if (intValue != value.code) {
            for (viewMode in LayoutMode.VALUES) {
                if (viewMode.code == intValue) {
                    value = viewMode
                    return
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    override fun getValue(): Any = value

    override fun save(store: t_2) {
        store.m(key.id, value.code)
    }

    override fun setValue(value: Any) {
        this.value = value as LayoutMode
    }
}
