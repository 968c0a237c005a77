/*
 * Use-case callback that writes a result into a CountViewModel and refreshes it: kind 0 takes a
 * new-empty-file result, and kind 1 or any other kind takes a new-folder result. On success, kind
 * 0 reports the file under target to the tracker and refreshes that folder in the cache manager.
 * The other kind reports the target and the new directory. onError only casts the event.
 */
package app.cache;

import app.file.request2.FileDeleteResult;
import app.file.request2.LoadResult;
import media.result.NewEmptyFileResult;
import media.result.NewFolderResult;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.listener.CompositeFileListener;
import app.factory.StorageLoader;
import app.usecase.Event;
import app.usecase.UseCaseCallback;
import viewmodel.CountViewModel;
import range.Checks;

public final class ResultHandler implements UseCaseCallback {
   public final int kind;
   public final CountViewModel entry;
   public final FileController manager;
   public final DirectoryNode target;

   public ResultHandler(CountViewModel b_, FileController r_, DirectoryNode u_, int i) {
      this.kind = i;
      this.entry = b_;
      this.manager = r_;
      this.target = u_;
   }

   @Override
   public final void onSuccess(Event g_) {
    int kind = this.kind;
    DirectoryNode target = this.target;
    FileController manager = this.manager;
    CountViewModel entry = this.entry;
    switch(kind) {
    case 0: {
        NewEmptyFileResult d_a = ((FileDeleteResult) g_).deleteInfo;
        // The result is stored and the view model refreshed whether or not it succeeded, so
        // failures reach the view model too.
        entry.dataSource = d_a;
        StorageLoader.refresh(entry);
        if (d_a.success) {
            CompositeFileListener tracker = manager.tracker;
            FileNode file = d_a.file;
            Checks.checkNotNull(file);
            tracker.onItemUpdated(file, target);
            ((CacheManager) manager.cacheManager.getValue()).refreshFolder(target);
        }

        return;
    }
    default: {
        NewFolderResult e_a = ((LoadResult) g_).loader;
        entry.dataSource = e_a;
        StorageLoader.refresh(entry);
        if (e_a.success) {
            CompositeFileListener tracker = manager.tracker;
            DirectoryNode dir = e_a.directory;
            Checks.checkNotNull(dir);
            // Unlike the file case, no cache-manager refresh of the folder follows here.
            tracker.onPairChanged(target, dir);
        }

        return;
    }
      }
   }

   @Override
   public final void onError(Event g_) {
    switch(this.kind) {
    case 0: {
        FileDeleteResult v_ = (FileDeleteResult) g_;
        return;
    }
    default: {
        LoadResult y_ = (LoadResult) g_;
        return;
    }
    }

   }
}
