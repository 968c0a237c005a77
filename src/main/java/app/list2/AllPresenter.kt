/*
 * Holds the fragment, a ListPresenter built around this object and the host MainActivity's
 * component.
 */
package app.list2

import app.settings.ListPresenter
import com.dravavel.fileall.MainActivity

class AllPresenter(
    @JvmField val fragment: AllFragment,
) {

    @JvmField val presenter = ListPresenter(this)

    val viewHolder = (fragment.activity as MainActivity).component
}
