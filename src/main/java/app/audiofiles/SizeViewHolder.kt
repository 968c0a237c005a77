/*
 * Row holder over a single TextView that keeps its entry for callers to read back.
 */
package app.audiofiles

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A media row whose size text fills in once the row's info loads (ChangeHandler kinds 7 and 10
 * read it: item() is the row's entry, sizeView the text they set).
 */
class SizeViewHolder(val sizeView: TextView, private val entry: Any) : RecyclerView.ViewHolder(sizeView) {
    fun item(): Any = entry
}
