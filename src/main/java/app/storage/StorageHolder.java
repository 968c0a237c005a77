package app.storage;

import range.Checks;

/**
 * Pairs a storage root with a mutable selection flag that starts as false.
 */
public final class StorageHolder {
    public final StorageRootInfo storage;
    public boolean isSelected;
    /** Whether the storage can be read now (set by the storage-access check, RegistryHook). */
    public boolean outbox;

    public StorageHolder(StorageRootInfo storageRootInfo) {
        Checks.checkNotNullParameter(storageRootInfo, "storage");
        this.storage = storageRootInfo;
    }
}
