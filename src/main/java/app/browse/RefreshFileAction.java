/*
 * Storage callback that refreshes a folder in the file list once a storage reports ready. It can
 * first map the folder to the volume the storage manager finds for it.
 */
package app.browse;

import app.factory.StorageLoader;
import app.filelist2.AppState;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.storage.StorageRootInfo;
import app.storageevents.StorageCallback;

public final class RefreshFileAction implements StorageCallback {
    public final AppState controller;
    public final DirectoryNode dir;
    /**
     * When true, the folder is replaced by the result of findVolume before the refresh.
     */
    public final boolean resolveLinks;

    public RefreshFileAction(AppState mvp, DirectoryNode dir, boolean resolveLinks) {
        range.Checks.checkNotNullParameter(mvp, "mvp");
        range.Checks.checkNotNullParameter(dir, "dir");
        this.controller = mvp;
        this.dir = dir;
        this.resolveLinks = resolveLinks;
    }

    @Override
    public final void onStorageReady(StorageRootInfo storage) {
        range.Checks.checkNotNullParameter(storage, "storage");
        DirectoryNode navigationKey;
        if (this.resolveLinks) {
            StorageLoader loader = this.controller.fragment.getViewModel().storageManager;
            loader.getClass();
            range.Checks.checkNotNullParameter(this.dir, "file");
            FileNode file = loader.findVolume(this.dir);
            // A lookup that yields a plain file or nothing leaves navigationKey null, which
            // cancels the refresh.
            navigationKey = file instanceof DirectoryNode ? (DirectoryNode) file : null;
        } else {
            navigationKey = this.dir;
        }
        // The refresh runs only for a folder the view model's canAccessFile accepts; the ready
        // storage itself is not compared with the folder.
        if (navigationKey != null && this.controller.fragment.getViewModel().canAccessFile(navigationKey)) {
            this.controller.controller.refreshFolder(navigationKey, true);
        }
    }

    @Override
    public final void onStorageRemoved(StorageRootInfo storage) {
        range.Checks.checkNotNullParameter(storage, "storage");
    }
}
