/*
 * Feeds a list of Item rows into the RecyclerView. Each item's ItemType gives its view type.
 * onCreateViewHolder maps that type back to a holder class wrapped in IconHolder, and
 * onBindViewHolder assigns the item to the wrapped holder and calls its bind. items must be set
 * before the RecyclerView queries the adapter.
 */
package storagelist;

import androidx.recyclerview.widget.RecyclerView;

import app.state4.ErrorFactory;

import java.util.List;

import listitem.Item;
import listitem.ItemType;

import recycler.ViewHolderBase;

import range.Checks;

import adapters.RecyclerAdapter;


public final class StorageListAdapter extends RecyclerAdapter {

    public final StorageComponent context;
    /**
     * Stays null until assigned from outside, and every adapter callback fails while it is null.
     */
    public List items;

    public StorageListAdapter(StorageComponent listContext) {
        super();
        Checks.checkNotNullParameter(listContext, "context");
        this.context = listContext;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            Checks.throwUninitialized("items");
            throw null;
        }
        return list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        List list = this.items;
        if (list == null) {
            Checks.throwUninitialized("items");
            throw null;
        }
        // The view type comes from the ItemType, so onCreateViewHolder must recognise every type
        // that can appear in items.
        return ((Item) list.get(position)).type.viewType;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        IconHolder holder = (IconHolder) viewHolder;
        List list = this.items;
        if (list != null) {
            Item item = (Item) list.get(position);
            Checks.checkNotNullParameter(item, "item");
            BaseItemHolder itemHolder = holder.holder;
            itemHolder.getClass();
            itemHolder.item = item;
            // item must be set before bind because bind reads it. A StorageUsageHolder runs its
            // own bind, which calls the base bind first.
            itemHolder.bind();
            return;
        }
        Checks.throwUninitialized("items");
        throw null;
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        StorageFragment fragment = this.context.fragment;
        fragment.getClass();
        ErrorFactory companion = ItemType.Companion;
        // Searches the ItemType values for the one whose viewType matches; for example, a
        // STORAGE_USAGE row gets a StorageUsageHolder.
        for (ItemType itemType : ItemType.VALUES) {
            if (itemType.viewType == viewType) {
                ErrorFactory companion2 = ItemType.Companion;
                BaseItemHolder holder;
                if (Checks.areEqual(itemType, ItemType.STORAGE_USAGE)) {
                    // New holders receive the fragment's presenter cast to StorageComponent, not
                    // this adapter's context field.
                    StorageComponent presenter = (StorageComponent) fragment.getPresenter();
                    holder = new StorageUsageHolder(parent, presenter);
                } else if (Checks.areEqual(itemType, ItemType.STORAGE_ROOT) || Checks.areEqual(itemType, ItemType.FOLDER) || Checks.areEqual(itemType, ItemType.FILE_ROW) || Checks.areEqual(itemType, ItemType.MEDIA_ROW)) {
                    StorageComponent presenter = (StorageComponent) fragment.getPresenter();
                    holder = new GenericItemHolder(parent, presenter, itemType);
                } else {
                    // A known ItemType without a holder here throws companion2's error, while a
                    // viewType that matches no ItemType throws after the loop.
                    throw companion2.createError();
                }
                return new IconHolder(holder);
            }
        }
        throw companion.create();
    }
}
