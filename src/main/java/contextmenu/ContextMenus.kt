/*
 * One top-level function that turns on MenuCompat group dividers for a given context menu.
 */
package contextmenu

import android.view.ContextMenu
import androidx.core.view.MenuCompat

/** Styles a file row's context menu: its item groups (open, share, file actions) are set apart by dividers. */
fun styleContextMenu(menu: ContextMenu) {
    MenuCompat.setGroupDividerEnabled(menu, true)
}
