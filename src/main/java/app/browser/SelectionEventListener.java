/*
 * Receives lists of computed entry sizes. While the list is sorted by file size, each size whose
 * file the bound folder contains is added to that folder's size cache. When the loader reports the
 * folder ready, the cached title is cleared and the status text redrawn, so the shown size
 * includes the new entries. Under any other sort order the event is ignored.
 */
package app.browser;

import java.util.List;

import com.dravavel.suite.event.EventListener;

import app.files.DirectoryNode;

import images.ImageLoader;

import app.filebrowser2.FilePresenter;
import app.filebrowser2.FolderItem;

import range.Checks;

import app.file.model.SizeList;

import app.sort.SortOrder;

import filemeta.EntryCache;

public final class SelectionEventListener implements EventListener {

  public final FileDirComponent context;
  public final ProgressItemHolder holder;

  public SelectionEventListener(FileDirComponent context, ProgressItemHolder holder) {
    this.context = context;
    this.holder = holder;
  }

  @Override
  public final void onEvent(Object value) {
    SizeList event = (SizeList) value;
    Checks.checkNotNullParameter(event, "event");
    SortOrder sortType =
        ((FilePresenter) context.fragment.getViewModel()).getSortType();
    if (Checks.areEqual(
        sortType, SortOrder.BY_FILE_SIZE)) {
      List sizes = event.sizes;
      for (Object obj : sizes) {
        EntryCache size = (EntryCache) obj;
        ProgressItemHolder holder = this.holder;
        FolderItem item = (FolderItem) holder.getItem();
        Checks.checkNotNullParameter(size, "size");
        DirectoryNode dir = (DirectoryNode) item.file;
        // Sizes for files outside this folder are skipped.
        if (dir.contains(size.file)) {
          dir.getSizeCache().add(size);
          if (ImageLoader.isReady(dir)) {
            ((FolderItem) holder.getItem()).cachedTitle = null;
            holder.updateStatusText();
          }
        }
      }
    }
  }
}
