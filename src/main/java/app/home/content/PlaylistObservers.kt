/*
 * Tracks selection for the playlist list: a selection-mode flag, a Host giving access to the
 * list's Content, and an insertion-ordered set of selected Items.
 */
package app.home.content

import androidx.lifecycle.MutableLiveData
import app.hook.DataState

/**
 * Keeps the playlist list's selection on the selected playlist while selection mode is on
 * (ChangeHandler kind 12 reads selectionMode, view.content and select).
 */
class PlaylistObservers(val view: Host) {
    /** The list's rows and the selected playlist's state. */
    class Content {
        val items = ArrayList<Any>()
        val selectedPlaylist = MutableLiveData<DataState>()
    }

    class Host(val content: Content)

    /** On while rows are being picked. */
    class SelectionMode(var active: Boolean = false) {
        fun isActive() = active
    }

    val selectionMode = SelectionMode()
    val selected = LinkedHashSet<Item>()

    /** Selects the row; with toggle, a row already selected is unselected. */
    fun select(item: Item, toggle: Boolean) {
        // add returns false for an item already in the set, and only then, with toggle, is it
        // removed; without toggle a repeated select leaves it selected. Items match by identity,
        // since Item is not a data class.
        if (!selected.add(item) && toggle) selected.remove(item)
    }
}
