/*
 * Storage callback for a file waiting on access to its storage. A grant for the storage that holds
 * the file makes the FILE tab's controller open the file's parent folder. A refusal for that
 * storage clears the controller's dialogHolder, but only while it still holds this object. Events
 * for other storages change nothing.
 */
package app.browse;

import app.filelist2.AppState;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.storage.StorageRootInfo;
import app.storageevents.StorageCallback;

/**
 * The file the app was asked to open, kept while its storage waits for access: once that storage
 * is granted, the FILE tab opens the file's folder.
 */
public final class PendingFileAction implements StorageCallback {
    public final AppState mvp;
    public final FileNode file;

    public PendingFileAction(AppState mvp, FileNode file) {
        this.mvp = mvp;
        this.file = file;
    }

    @Override
    public final void onStorageReady(StorageRootInfo storage) {
        // Access granted to another storage leaves the file waiting.
        if (storage.contains(file)) {
            DirectoryNode parent = file.getParent();
            // A file whose getParent() is null has no folder to open, so nothing happens.
            if (parent != null) {
                mvp.controller.openDirectory(parent, true);
            }
        }
    }

    @Override
    public final void onStorageRemoved(StorageRootInfo storage) {
        // Refused: the storage's default folder stays open and the file is not shown.
        if (mvp.controller.dialogHolder == this && storage.contains(file)) {
            // The identity check keeps a newer pending action in dialogHolder from being dropped.
            mvp.controller.dialogHolder = null;
        }
    }
}
