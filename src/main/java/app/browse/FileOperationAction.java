/*
 * Storage callback that runs a deferred move or copy of a list of files once a given target
 * storage reports ready. The mode chosen at construction picks the operation: 0 moves each file
 * through the AppState controller, and any other value copies it. Nothing happens until the target
 * is ready, and a removed storage is only null-checked.
 */
package app.browse;

import app.filelist2.AppState;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import app.storage.StorageRootInfo;
import app.storageevents.StorageCallback;

import java.util.List;

public final class FileOperationAction implements StorageCallback {
    public final int mode;
    public final AppState mvp;
    public final List files;
    public final StorageRootInfo source;
    public final StorageRootInfo target;

    /**
     * Both constructor branches keep the same fields, and only mvp is checked for null; files,
     * source and target are stored as given.
     */
    public FileOperationAction(AppState mvp, List files, StorageRootInfo source, StorageRootInfo target, int mode) {
        this.mode = mode;
        if (mode != 1) {
            range.Checks.checkNotNullParameter(mvp, "mvp");
            this.mvp = mvp;
            this.files = files;
            this.source = source;
            this.target = target;
        } else {
            range.Checks.checkNotNullParameter(mvp, "mvp");
            this.mvp = mvp;
            this.files = files;
            this.source = source;
            this.target = target;
        }
    }

    @Override
    public final void onStorageReady(StorageRootInfo storageRoot) {
        int mode2 = this.mode;
        StorageRootInfo storageRootInfo = this.source;
        AppState mvp = this.mvp;
        List files = this.files;
        StorageRootInfo target = this.target;
        switch (mode2) {
            case 0:
                range.Checks.checkNotNullParameter(storageRoot, "storage");
                // Callbacks for any other storage are ignored, so the move starts only when the
                // ready storage equals the target.
                if (range.Checks.areEqual(storageRoot, target)) {
                    for (FileNode next : (List<FileNode>) files) {
                        mvp.controller.moveFile(next, storageRootInfo, target);
                    }
                }
                return;
            // Any mode other than 0, including 1, takes the copy path.
            default:
                range.Checks.checkNotNullParameter(storageRoot, "storage");
                if (range.Checks.areEqual(storageRoot, target)) {
                    for (FileNode next : (List<FileNode>) files) {
                        // FileWrapper entries are skipped, and a file whose parent folder the view
                        // model's storage manager cannot resolve is not copied.
                        if (!(next instanceof FileWrapper)) {
                            DirectoryNode parent = mvp.fragment.getViewModel().storageManager.getParent(next);
                            if (parent != null) {
                                mvp.controller.copyFile(next, parent, storageRootInfo, target);
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onStorageRemoved(StorageRootInfo storageRoot) {
        // Removal needs no cleanup in either mode; both branches only repeat the null check.
        int mode2 = this.mode;
        switch (mode2) {
            case 0:
                range.Checks.checkNotNullParameter(storageRoot, "storage");
                return;
            default:
                range.Checks.checkNotNullParameter(storageRoot, "storage");
                return;
        }
    }
}
