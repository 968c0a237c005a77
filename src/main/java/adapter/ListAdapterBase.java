/*
 * Base of the folder page adapters that adds a ListUpdater tied to this adapter.
 */
package adapter;

import adapters.RecyclerAdapter;
import recycling.ListUpdater;

/**
 * Recycler adapter of the folder pages: rows are made for the RecyclerView itself, recycled rows are
 * refreshed, and list events reach the adapter's observers through its updater.
 */
public abstract class ListAdapterBase extends RecyclerAdapter {
    /**
     * Created with the adapter itself, before any subclass constructor body runs.
     */
    public final ListUpdater updater = new ListUpdater(this);
}
