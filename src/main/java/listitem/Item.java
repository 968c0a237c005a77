/*
 * A plain holder for one storage-list row. Every field is set at construction except label, which
 * stays null until it is assigned.
 */
package listitem;

import app.storage.StorageRootInfo;

import kotlin.Lazy;

/**
 * One row of the storage list: the storage root it stands for, its row kind, its icon (resolved
 * lazily) and its label, cached once read.
 */
public final class Item {
    public final StorageRootInfo root;
    public final ItemType type;
    /**
     * Holds the icon resource unevaluated; reading getValue() resolves it.
     */
    public final Lazy iconRes;
    public String label;

    public Item(StorageRootInfo root, ItemType type, Lazy iconRes) {
        this.root = root;
        this.type = type;
        this.iconRes = iconRes;
    }
}
