/*
 * Row holder over a single TextView that remembers its entry and can rebuild the details text it
 * shows.
 */
package app.audiofiles

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filelist.AudioEntry
import app.home.categories.DetailEntry

/**
 * A media row showing its entry's details line (ChangeHandler kinds 8 and 9 read it: item() is the
 * row's entry; refresh() redraws the details after they were rebuilt).
 */
class InfoViewHolder(val detailsView: TextView, private val entry: Any) : RecyclerView.ViewHolder(detailsView) {
    fun item(): Any = entry

    fun refresh() {
        // AudioEntry and DetailEntry show their details, and any other entry shows its toString.
        detailsView.text = when (entry) {
            is AudioEntry -> entry.details
            is DetailEntry -> entry.details
            else -> entry.toString()
        }
    }
}
