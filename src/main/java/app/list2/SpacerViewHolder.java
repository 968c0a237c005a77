/*
 * Divider row: it inflates the DIVIDER_ITEM layout and pads it horizontally by the activity
 * margin. Binding only records the entry and changes no view.
 */
package app.list2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import app.settings.DividerItem;
import app.settings.ItemType;
import app.settings.ListEntry;
import ext.ImageLoader;
import range.Checks;
import resources.FileUtils;

public final class SpacerViewHolder extends BaseViewHolder {
    public SpacerViewHolder(final RecyclerView recyclerView, final AllPresenter allPresenter) {
        super(ItemType.DIVIDER_ITEM, recyclerView, allPresenter);
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(allPresenter, "context");
        final View itemView = this.itemView;
        Checks.checkParameter(itemView, "<this>");
        // Padding is set once here rather than in bind, because it is the same for every divider
        // this holder shows.
        ImageLoader.setHorizontalPadding(itemView, FileUtils.dimensionPixels(itemView, R.dimen.activity_horizontal_margin));
    }

    @Override
    public final void bind(final ItemState itemState) {
        final ListEntry item = itemState.item;
        if (item != null) {
            // Any entry that is not a DividerItem fails this cast with ClassCastException.
            this.item = (ListEntry)((DividerItem)item);
            return;
        }
        Checks.throwUninitialized("item");
        throw null;
    }
}
