/*
 * Base adapter for the file lists over HolderBase rows. Subclasses create rows for a RecyclerView
 * parent and bind either whole rows or only the parts named in payloads, while recycling is
 * forwarded to each holder.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycling.HolderBase;
import recycling.ListUpdater;

/**
 * Recycler adapter of the file lists: binds with the payloads of a partial change through
 * onBindViewHolderWithPayloads, tells holders when they are recycled, and hands row changes on
 * through its updater.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<HolderBase> {
    public final ListUpdater updater = new ListUpdater(this);

    /** Makes the holder of a row of the given view type. */
    public abstract HolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    /**
     * RecyclerView creates holders with itself as the parent, so the cast holds; a different
     * ViewGroup would fail with a ClassCastException.
     */
    @Override
    public final HolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** Binds a row for a partial change; without payloads RecyclerView binds the whole row. */
    public abstract void onBindViewHolderWithPayloads(HolderBase holder, int position, List payloads);

    @Override
    public void onBindViewHolder(HolderBase holder, int position, List<Object> payloads) {
        // RecyclerView hands over an empty list when the change carried no payload, so the row is
        // bound in full; otherwise only the named parts are rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolderWithPayloads(holder, position, payloads);
        }
    }

    @Override
    public void onViewRecycled(HolderBase holder) {
        holder.onViewRecycled();
    }

    /** Redraws count rows from position on. */
    public final void notifyRangeChanged(int position, int count) {
        notifyItemRangeChanged(position, count);
    }
}
