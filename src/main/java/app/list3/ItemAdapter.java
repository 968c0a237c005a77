/*
 * RecyclerView adapter for the home content list. It maps each ViewItem's ViewType id to a row,
 * creates a CheckItemHolder for content items and a TextItemHolder for dividers wrapped in an
 * ItemViewHolder, and on bind hands the item to the wrapped holder. The items list must be
 * assigned before the RecyclerView asks for counts, types or bindings, otherwise each of those
 * calls throws.
 */
package app.list3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.RecyclerAdapter;

import app.home.content.ViewItem;
import app.home.content.ViewType;

import viewer.EnumErrorFactory;

import recycler.ViewHolderBase;

import range.Checks;

public final class ItemAdapter extends RecyclerAdapter {
    /**
     * Set from outside the adapter; it stays null until assigned.
     */
    public List items;
    public final AdapterContext context;

    public ItemAdapter(AdapterContext context) {
        super();
        Checks.checkParameterNotNull(context, "context");
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        List items = this.items;
        if (items == null) {
            Checks.throwUninitialized("items");
            throw null;
        }
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        List items = this.items;
        if (items == null) {
            Checks.throwUninitialized("items");
            throw null;
        }
        // The row type is the numeric typeId of the item's ViewType, and onCreateViewHolder turns
        // it back into a ViewType.
        return ((ViewItem) items.get(position)).viewType.typeId;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        List items = this.items;
        if (items == null) {
            Checks.throwUninitialized("items");
            throw null;
        }
        ViewItem item = (ViewItem) items.get(position);
        Checks.checkParameterNotNull(item, "item");
        // The item is stored on the wrapper first because the holder's bindItem reads it from
        // there.
        holder.item = item;
        holder.holder.bindItem(holder);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        HomeContentFragment fragment = this.context.host;
        EnumErrorFactory factory = ViewType.factory;
        ViewType[] all = ViewType.ALL_TYPES;
        int i1 = 0;
        // A linear search over every ViewType finds the one whose id matches; only the first match
        // is used.
        for (int length = all.length; i1 < length; i1++) {
            ViewType t = all[i1];
            if (t.typeId != viewType) {
                continue;
            }

            fragment.getClass();
            EnumErrorFactory factory2 = ViewType.factory;
            BaseItemHolder holder;
            if (Checks.areEqual(t, ViewType.contentItem)) {
                // The holder gets the AdapterContext returned by the fragment's getViewModel
                // rather than this adapter's own context.
                AdapterContext context = fragment.getViewModel();
                holder = new CheckItemHolder(parent, context);
            } else if (Checks.areEqual(t, ViewType.dividerItem)) {
                AdapterContext context = fragment.getViewModel();
                holder = new TextItemHolder(parent, context);
            } else {
                // Reached when a ViewType matches the id but has no holder here.
                throw factory2.createError();
            }
            return new ItemViewHolder(holder);
        }
        // Reached when no ViewType has the requested id.
        throw factory.createError();
    }
}
