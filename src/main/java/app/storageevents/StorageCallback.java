/*
 * Callback with one method per outcome, each given the storage root the access request was about.
 */
package app.storageevents;

import app.storage.StorageRootInfo;

/**
 * Work waiting for access to a storage: run when the access request is granted (ready), dropped
 * when it is refused (removed). The FILE tab keeps one in FileActionController.dialogHolder.
 */
public interface StorageCallback {
    void onStorageReady(StorageRootInfo storage);

    void onStorageRemoved(StorageRootInfo storage);
}
