/*
 * Callback contract that reports a StorageRootInfo when a storage root is added or removed.
 */
package app.listener;

import app.storage.StorageRootInfo;

public interface LifecycleListener {

    public void onAdd(StorageRootInfo path);

    public void onRemove(StorageRootInfo path);

}
