/*
 * Storage callback that reopens a folder once the storage holding it is granted, and removes
 * itself from the FILE tab's controller when that storage is refused. The contains checks ignore
 * events for other storages, so one object can receive several events before its own storage
 * answers.
 */
package app.browse;

import app.filelist2.AppState;
import app.files.DirectoryNode;
import app.storage.StorageRootInfo;
import app.storageevents.StorageCallback;

/**
 * A folder the FILE tab meant to reopen (the last shown one, or the stored folder setting when
 * fromSetting) while its storage waits for access: once that storage is granted, the folder's
 * page is pushed.
 */
public final class PendingFolderAction implements StorageCallback {
    public final AppState mvp;
    public final DirectoryNode folder;
    public final boolean fromSetting;

    public PendingFolderAction(AppState mvp, DirectoryNode folder, boolean fromSetting) {
        this.mvp = mvp;
        this.folder = folder;
        this.fromSetting = fromSetting;
    }

    @Override
    public final void onStorageReady(StorageRootInfo storage) {
        if (storage.contains(folder)) {
            mvp.controller.openDirectory(folder, true);
        }
    }

    @Override
    public final void onStorageRemoved(StorageRootInfo storage) {
        // Refused: the default folder stays open and the folder is forgotten.
        if (mvp.controller.dialogHolder == this && storage.contains(folder)) {
            // This runs only while dialogHolder still holds this object, so a later pending action
            // is not lost.
            mvp.controller.dialogHolder = null;
        }
    }
}
