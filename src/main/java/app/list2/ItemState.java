/*
 * Adapter-side wrapper over a BaseViewHolder's view. It carries the entry to bind, and its onBind
 * hook runs the holder's onRecycle.
 */
package app.list2;

import adapter.BoundViewHolder;

import app.settings.ListEntry;

public final class ItemState extends BoundViewHolder {
    public final BaseViewHolder holder;
    public ListEntry item;

    public ItemState(final BaseViewHolder holder) {
        super(holder.getView());
        this.holder = holder;
    }

    @Override
    public final void onBind() {
        this.holder.onRecycle();
    }
}
