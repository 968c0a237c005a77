/*
 * Tab item whose title comes lazily from a context-dependent label of the root.
 */
package app.storageitems;

import android.content.Context;

import app.storage.SharedStorageRoot;

import items.TitledItem;

/**
 * The first page of the FILE tab: the storage list, standing for the shared storage root. Its tab
 * title is the root's label, read once a context is at hand (prepare).
 */
public final class StorageItem extends TitledItem {
    public final SharedStorageRoot storage;
    public String title;

    public StorageItem(SharedStorageRoot storage) {
        this.storage = storage;
    }

    public final void prepare(Context context) {
        // Reads the label only once; later calls keep the first title even when given another
        // context.
        if (this.title == null) {
            this.title = this.storage.getLabel(context);
        }
    }

    @Override
    public final String getTitle() {
        // Before prepare has run, the root's path stands in as the title.
        return this.title != null ? this.title : this.storage.getPath();
    }
}
