/*
 * Base row holder that adds a recycle hook to RecyclerView.ViewHolder, so subclasses can release
 * per-row work when the adapter passes on its own recycle callback.
 */
package recycling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view holder that is told when its row is recycled, so it can drop what the row shows
 * (a pending thumbnail, a listener).
 */
public abstract class HolderBase extends RecyclerView.ViewHolder {
    public HolderBase(View itemView) {
        super(itemView);
    }

    /** Called by the adapter when the row leaves the screen and is put back in the pool. */
    public abstract void onViewRecycled();
}
