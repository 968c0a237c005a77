/*
 * Sets the enabled state of every menu item and dims the icons of disabled items.
 */
package menus

import android.view.Menu

/** Enables or disables every item of the menu (the list menus wait for the first load). */
fun setMenuEnabled(menu: Menu, enabled: Boolean) {
    for (i in 0 until menu.size()) {
        menu.getItem(i).isEnabled = enabled
    }
}

/** Dims the icon of each disabled item and shows enabled ones in full. */
fun updateMenuIcons(menu: Menu) {
    for (i in 0 until menu.size()) {
        val item = menu.getItem(i)
        // mutate() keeps the alpha change from reaching other users of the same drawable. An alpha
        // of 77 out of 255 is about 30% opacity.
        item.icon?.mutate()?.alpha = if (item.isEnabled) 255 else 77
    }
}
