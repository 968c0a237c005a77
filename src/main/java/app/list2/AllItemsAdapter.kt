/*
 * Adapts a list of ListEntry rows to RecyclerView. It chooses a holder from each entry's ItemType
 * index and wraps that holder in ItemState, which carries the entry to the holder when it is
 * bound.
 */
package app.list2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.ItemType
import app.settings.ListEntry

class AllItemsAdapter(
    private val presenter: AllPresenter
) : RecyclerView.Adapter<ItemState>() {

    lateinit var items: List<*>

    override fun getItemCount() = items.size

    /**
     * Every element must be a ListEntry, otherwise this cast fails.
     */
    override fun getItemViewType(position: Int) = (items[position] as ListEntry).type.index

    override fun onBindViewHolder(holder: ItemState, position: Int) {
        val item = items[position] as ListEntry
        holder.item = item
        holder.holder.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemState {
        // When the adapter is built as in AllFragment, context.mvp is the same presenter this
        // adapter already holds.
        val context = presenter.fragment

        // Finds the ItemType whose index equals viewType. An index with no matching type, or a
        // type outside these four, throws IllegalArgumentException.
        for (type in ItemType.VALUES) {
            if (type.index == viewType) {
                val view = when (type) {
                    ItemType.MAIN_ITEM -> TypedViewHolder(parent as RecyclerView, context.mvp, 0)
                    ItemType.MAIN_GROUP -> ExpandableViewHolder(parent as RecyclerView, context.mvp)
                    ItemType.DIVIDER_ITEM -> SpacerViewHolder(parent as RecyclerView, context.mvp)
                    ItemType.DIVIDER_GROUP -> TypedViewHolder(parent as RecyclerView, context.mvp, 1)
                    else -> throw IllegalArgumentException()
                }
                return ItemState(view)
            }
        }

        throw IllegalArgumentException()
    }

    /** Lets the row release what it shows (menu rows clear their icon). */
    override fun onViewRecycled(holder: ItemState) {
        holder.onBind()
    }

}
