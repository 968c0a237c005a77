/*
 * Menu row for one storage root. Its icon comes from the root at construction and its title from
 * the root's label, so titleRes and the "--" fallback are never used.
 */
package app.settings;

import android.content.Context;

import app.storage.StorageRootInfo;

import range.Checks;

public final class StorageItem extends MenuItem2 {
    public final StorageRootInfo storage;

    public StorageItem(StorageRootInfo storage) {
        super();
        Checks.checkNotNullParameter(storage, "storage");
        this.storage = storage;
        this.iconRes = storage.getIcon();
    }

    @Override
    public final String getTitle(Context context) {
        return this.storage.getLabel(context);
    }
}
