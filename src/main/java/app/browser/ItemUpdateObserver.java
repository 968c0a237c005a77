/*
 * LiveData observer that redraws a FileEntryHolder's caption when metadata for its file arrives.
 * kind picks the event type the value is cast to: 0 for FileEvent, 1 for FolderEvent, and any
 * other value for CacheEvent. All three then act the same way: they clear the item's cached
 * detail, mark the item loaded, and redraw the caption.
 */
package app.browser;

import androidx.lifecycle.Observer;

import app.filebrowser2.FileEntryItem;

import range.Checks;

import updates.CacheEvent;
import updates.FileEvent;
import updates.FolderEvent;

public final class ItemUpdateObserver implements Observer {

  public final int kind;
  public final FileEntryHolder holder;

  public ItemUpdateObserver(FileEntryHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public final void onChanged(Object value) {
    int kind = this.kind;
    FileEntryHolder holder = this.holder;
    switch (kind) {
      case 0:
        {
          FileEvent event = (FileEvent) value;
          Checks.checkNotNullParameter(holder, "this$0");
          Checks.checkNotNullParameter(event, "it");
          FileEntryItem item = (FileEntryItem) holder.getItem();
          // Only events for the file currently bound to the holder are applied, and the rest are
          // ignored.
          if (Checks.areEqual(event.file, item.file)) {
            item.cachedDetail = null;
            item.markLoaded();
            holder.updateCaption();
          }
          return;
        }
      case 1:
        {
          FolderEvent event = (FolderEvent) value;
          Checks.checkNotNullParameter(holder, "this$0");
          Checks.checkNotNullParameter(event, "it");
          FileEntryItem item = (FileEntryItem) holder.getItem();
          if (Checks.areEqual(event.file, item.file)) {
            item.cachedDetail = null;
            item.markLoaded();
            holder.updateCaption();
          }
          return;
        }
      default:
        {
          CacheEvent event = (CacheEvent) value;
          Checks.checkNotNullParameter(holder, "this$0");
          Checks.checkNotNullParameter(event, "it");
          FileEntryItem item = (FileEntryItem) holder.getItem();
          if (Checks.areEqual(event.file, item.file)) {
            item.cachedDetail = null;
            item.markLoaded();
            holder.updateCaption();
          }
          return;
        }
    }
  }
}
