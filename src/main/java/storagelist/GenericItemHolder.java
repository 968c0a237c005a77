/*
 * Row holder that adds nothing to BaseItemHolder; the adapter uses it for the storage root,
 * folder, file row and media row types, each with its own layout.
 */
package storagelist;

import androidx.recyclerview.widget.RecyclerView;

import listitem.ItemType;

import range.Checks;

public final class GenericItemHolder extends BaseItemHolder {

    public GenericItemHolder(RecyclerView parent, StorageComponent context, ItemType itemType) {
        super(parent, context, itemType);
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(context, "context");
    }
}
