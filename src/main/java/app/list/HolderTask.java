/*
 * Pairs a row holder with the item it should show: bind reads item, and recycling is forwarded to
 * the holder's onRecycle.
 */
package app.list;

import adapter.RecyclableTask;

import app.filebrowser.FileItemBase;

public final class HolderTask extends RecyclableTask {
    public static final int NO_FLAGS = 0;
    public final BaseItemHolder holder;
    public FileItemBase item;

    public HolderTask(BaseItemHolder holder) {
        super(holder.itemView);
        this.holder = holder;
    }

    @Override
    public final void recycle() {
        holder.onRecycle();
    }
}
