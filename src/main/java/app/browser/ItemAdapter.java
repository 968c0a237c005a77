/*
 * Adapter for the directory RecyclerView. items must be set by a ListReplace event before the list
 * is counted, or getItems throws. Each item's host mode serves as its view type.
 * onCreateViewHolder maps that mode back to an ItemLayout to pick one of four holder classes, each
 * wrapped in an ItemHolderWrapper. applyUpdate turns content events into single-row or ranged
 * RecyclerView notifications.
 */
package app.browser;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapter.ContentEvent;
import adapter.ListAdapterBase;
import adapter.ListDelete;
import adapter.ListInsert;
import adapter.ListMove;
import adapter.ListPayload;
import adapter.ListRemove;
import adapter.ListReplace;

import app.state4.ErrorFactory;

import app.filebrowser2.ItemLayout;
import app.filebrowser2.SelectableItem;

import app.mvp2.BaseMvpFragment;

import range.Checks;

import recycling.ListUpdater;
import recycler.ViewHolderBase;

public final class ItemAdapter extends ListAdapterBase {

  public List items;
  public final FileDirComponent context;

  public ItemAdapter(FileDirComponent context) {
    super();
    Checks.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override
  public final int getItemCount() {
    return getItems().size();
  }

  @Override
  public final int getItemViewType(int position) {
    SelectableItem item = (SelectableItem) getItems().get(position);
    // For example, an item whose host mode equals DIR_LIST's mode comes back to onCreateViewHolder
    // with that value as viewType.
    return item.host.mode;
  }

  @Override
  public final void onBindViewHolder(
      ViewHolderBase holder, int position) {
    ItemHolderWrapper wrapper = (ItemHolderWrapper) holder;
    SelectableItem item =
        (SelectableItem) getItems().get(position);
    Checks.checkNotNullParameter(item, "item");
    BaseItemHolder base = wrapper.holder;
    base.getClass();
    // The order matters: item must be set first, because getItem, updateProgress and bindItem all
    // read it.
    base.item = item;
    // From here on, selection changes on the item call this holder's updateProgress.
    base.getItem().listener = base.progressListener;
    base.updateProgress();
    base.bindItem();
  }

  @Override
  public final ViewHolderBase onCreateViewHolder(
      RecyclerView parent, int viewType) {
    Checks.checkNotNullParameter(parent, "parent");
    BaseMvpFragment fragment = context.fragment;
    fragment.getClass();
    ErrorFactory errors = ItemLayout.DEFAULTS;
    ItemLayout[] values = ItemLayout.ALL;
    // Walks the first ten entries of ItemLayout.ALL. The first layout whose mode equals viewType
    // decides the holder.
    int count = 10;
    FileItemHolder holder;
    // Pick the layout whose mode matches the requested view type.
    for (int index = 0; index < count; index++) {
      ItemLayout layout = values[index];
      int mode = layout.mode;
      if (mode == viewType) {
        ErrorFactory errors2 = ItemLayout.DEFAULTS;
        // DIR_LIST rows become FileEntryHolder and FOLDER_LIST rows become ProgressItemHolder. The
        // fragment's presenter must be a FileDirComponent in every branch.
        if (Checks.areEqual(layout, ItemLayout.DIR_LIST)) {
          FileDirComponent component = (FileDirComponent) fragment.getPresenter();
          holder = new FileEntryHolder(parent, component);
        } else if (Checks.areEqual(layout, ItemLayout.FOLDER_LIST)) {
          FileDirComponent component = (FileDirComponent) fragment.getPresenter();
          holder = new ProgressItemHolder(parent, component);
        } else {
          ItemLayout gridTwo = ItemLayout.GRID_TWO;
          if (Checks.areEqual(layout, gridTwo)
              || Checks.areEqual(layout, ItemLayout.GRID_TWO_ALT)
              || Checks.areEqual(layout, ItemLayout.GRID)
              || Checks.areEqual(
                  layout, ItemLayout.GRID_ALT)) {
            // Every file grid cell shows its name, as a list row does.
            FileDirComponent component = (FileDirComponent) fragment.getPresenter();
            holder = new TitleItemHolder(parent, component, layout);
          } else {
            // The four folder grid layouts get IconItemHolder. A matched layout outside every
            // listed group throws.
            if (!Checks.areEqual(layout, ItemLayout.GRID_FOLDER)
                && !Checks.areEqual(layout, ItemLayout.GRID_FOLDER_ALT)
                && !Checks.areEqual(layout, ItemLayout.GRID_FOLDER_WIDE)
                && !Checks.areEqual(layout, ItemLayout.GRID_FOLDER_LARGE)) {
              throw errors2.create();
            }
            FileDirComponent component = (FileDirComponent) fragment.getPresenter();
            holder = new IconItemHolder(parent, component, layout);
          }
        }
        return new ItemHolderWrapper(holder);
      }
    }
    // Reached only when no checked layout has a mode equal to viewType.
    throw errors.create();
  }

  public final List getItems() {
    List items = this.items;
    if (items == null) {
      Checks.throwUninitialized("items");
      throw null;
    }
    return items;
  }

  public final void applyUpdate(ContentEvent event) {
    boolean isInsert = event instanceof ListInsert;
    ListUpdater updater = this.updater;
    if (isInsert) {
      // An insert adds one row at the given position and shifts later rows down.
      updater.notifyInserted(((ListInsert) event).position, 1);
    } else if (event instanceof ListRemove) {
      // A ListRemove event is reported as a one-row change. Its payload, when present, allows a
      // partial rebind.
      ListRemove remove = (ListRemove) event;
      int position = remove.position;
      ListPayload payload = remove.payload;
      if (payload == null) {
        updater.notifyChanged(position, null, 1);
      } else {
        updater.notifyChanged(position, payload, 1);
      }
    } else if (event instanceof ListDelete) {
      // ListDelete removes exactly one row.
      updater.notifyRemoved(((ListDelete) event).position, 1);
    } else if (event instanceof ListMove) {
      // A ListMove event changes as many rows as its list holds, starting at position. For
      // example, position 4 with 3 items changes rows 4 to 6.
      ListMove move = (ListMove) event;
      List list = move.items;
      int position = move.position;
      ListPayload payload = move.payload;
      if (payload == null) {
        notifyItemRangeChanged(position, list.size());
      } else {
        updater.notifyChanged(position, payload, list.size());
      }
    } else if (event instanceof ListReplace) {
      // ListReplace swaps in the whole list and rebinds every row. The list must not be null.
      List list = ((ListReplace) event).items;
      Checks.checkNotNullParameter(list, "<set-?>");
      this.items = list;
      notifyDataSetChanged();
    } else {
      throw new IllegalArgumentException("new case to handle.");
    }
  }
}
