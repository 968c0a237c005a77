/*
 * Divider row in the home content list that inflates the divider layout and stores the bound
 * DividerItem, with no click handling and no views to fill.
 */
package app.list3;

import androidx.recyclerview.widget.RecyclerView;

import app.home.content.DividerItem;
import app.home.content.ViewItem;
import app.home.content.ViewType;

import range.Checks;

public final class TextItemHolder extends BaseItemHolder {
    public TextItemHolder(RecyclerView parent, AdapterContext context) {
        super(ViewType.dividerItem, parent, context);
        Checks.checkParameterNotNull(parent, "parent");
        Checks.checkParameterNotNull(context, "context");
        // The divider does not take clicks, unlike content rows.
        itemView.setClickable(false);
    }

    @Override
    public final void bindItem(ItemViewHolder holder) {
        ViewItem viewItem = holder.item;
        if (viewItem == null) {
            Checks.throwUninitialized("item");
            throw null;
        }
        // Binding only stores the item, and throws if the adapter has not set one; a non-divider
        // item fails the cast.
        this.item = (DividerItem) viewItem;
    }
}
