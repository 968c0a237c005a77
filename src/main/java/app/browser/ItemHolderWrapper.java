/*
 * Adapts a browser holder to the recycler holder base. It shares the holder's row view and
 * forwards refresh to its onRecycle.
 */
package app.browser;

import adapters.RecyclerHolder;

public final class ItemHolderWrapper extends RecyclerHolder {

  public final BaseItemHolder holder;

  public ItemHolderWrapper(FileItemHolder holder) {
    super(holder.itemView);
    this.holder = holder;
  }

  @Override
  public final void refresh() {
    holder.onRecycle();
  }
}
