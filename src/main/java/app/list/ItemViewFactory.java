/*
 * Lets list adapters leave row creation to the fragment, which picks the holder kind from
 * viewType.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.filelist3.BaseItemHolder;

/** Makes the row holder of a list for a view type; the list fragments implement it. */
public interface ItemViewFactory {
    BaseItemHolder onCreateViewHolder(RecyclerView parent, int viewType);
}
