/*
 * RecyclerView holder that wraps a BaseItemHolder's view, keeps the item currently bound, and
 * forwards refresh to that holder.
 */
package app.list3;

import adapters.RecyclerHolder;

import app.home.content.ViewItem;

public final class ItemViewHolder extends RecyclerHolder {
    public ViewItem item;
    public final BaseItemHolder holder;

    public ItemViewHolder(BaseItemHolder holder) {
        super(holder.itemView);
        this.holder = holder;
    }

    @Override
    public final void refresh() {
        // Forwards to the holder's no-argument bindItem, which clears the icon for CheckItemHolder
        // and does nothing for TextItemHolder.
        this.holder.bindItem();
    }
}
