package app.browser;

import adapter.ListHolder;

/**
 * Adapts a BaseItemHolder to the list holder type so recycling reaches onRecycle.
 */
public final class ItemHolderWrapper extends ListHolder {

  public final BaseItemHolder holder;

  public ItemHolderWrapper(FileItemHolder holder) {
    super(holder.itemView);
    this.holder = holder;
  }

  @Override
  public final void recycle() {
    holder.onRecycle();
  }
}
