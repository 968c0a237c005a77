/*
 * Forwards range changes to the RecyclerView.Adapter notify calls, so observers such as the
 * attached RecyclerView redraw or animate just those rows. Callers must change the backing list
 * first, because the observers read the new contents right away.
 */
package recycling;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes row changes of a list on to its adapter's observers: inserted rows, changed rows, and
 * changed rows with a payload naming the parts that changed.
 */
public final class ListUpdater {
    public final RecyclerView.Adapter adapter;

    public ListUpdater(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void notifyInserted(int position, int count) {
        // Positions use the adapter's current numbering; inserting 2 rows at 0 moves every later
        // row down by 2.
        adapter.notifyItemRangeInserted(position, count);
    }

    public final void notifyChanged(int position, int count) {
        adapter.notifyItemRangeChanged(position, count);
    }

    /** Changed rows with the payload naming the changed parts; a null payload redraws them whole. */
    public final void notifyChanged(int position, Object payload, int count) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }

    public final void notifyRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    /** A null payload redraws the whole rows. */
    public final void notifyChangedWithPayload(int position, Object payload, int count) {
        // This is the same call as the three-argument notifyChanged; both put the payload into
        // onBindViewHolder's payload list.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
