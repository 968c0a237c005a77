/*
 * Storage callback that removes one file from the list through the AppState controller as soon as
 * a storage reports ready.
 */
package app.browse;

import app.filelist2.AppState;
import app.files.FileNode;
import app.storage.StorageRootInfo;
import app.storageevents.StorageCallback;

public final class RemoveFileAction implements StorageCallback {
    public final AppState controller;
    public final FileNode file;

    public RemoveFileAction(AppState mvp, FileNode file) {
        range.Checks.checkNotNullParameter(mvp, "mvp");
        this.controller = mvp;
        this.file = file;
    }

    @Override
    public final void onStorageReady(StorageRootInfo storage) {
        range.Checks.checkNotNullParameter(storage, "storage");
        // The ready storage is not compared with the file's storage, so every ready callback
        // repeats the removal.
        this.controller.controller.removeFile(this.file, true);
    }

    @Override
    public final void onStorageRemoved(StorageRootInfo storage) {
        range.Checks.checkNotNullParameter(storage, "storage");
    }
}
