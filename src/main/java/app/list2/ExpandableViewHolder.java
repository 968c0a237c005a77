/*
 * Row for an expandable group. Binding stores a GroupItem, and updateViews sets the title, arrow
 * angle and options icon from that item's flags. Both onClick and the arrow's own listener ask the
 * presenter to toggle the group's expanded state.
 */
package app.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import app.settings.GroupItem;
import app.settings.ItemType;
import app.settings.ListEntry;
import ext.ImageLoader;
import finder.ViewFinder;
import range.Checks;
import resources.FileUtils;

public final class ExpandableViewHolder extends BaseViewHolder {
    public final ImageView expandIndicator;
    public final ImageView moreOptionsView;
    public final TextView titleView;

    public ExpandableViewHolder(final RecyclerView recyclerView, final AllPresenter allPresenter) {
        super(ItemType.MAIN_GROUP, recyclerView, allPresenter);
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(allPresenter, "context");
        this.titleView = (TextView)ViewFinder.findView(this, R.id.titleView);
        this.expandIndicator = (ImageView)ViewFinder.findView(this, R.id.expandIndicatorView);
        this.moreOptionsView = (ImageView)ViewFinder.findView(this, R.id.moreOptionsView);
        BaseViewHolder.setupClickable(this);
        ImageLoader.styleIcon(this.expandIndicator);
        ImageLoader.styleIcon(this.moreOptionsView);
        ((View)this.expandIndicator).setOnClickListener((View.OnClickListener)new ItemClickListener(allPresenter, this));
        // The options icon gets a listener that does nothing, so a tap on it is handled by the
        // icon rather than the row.
        this.moreOptionsView.setOnClickListener((View.OnClickListener)new NoOpClickListener());
    }

    @Override
    public final void bind(final ItemState itemState) {
        final ListEntry item = itemState.item;
        if (item != null) {
            // Binding any entry that is not a GroupItem fails here with ClassCastException.
            this.item = (ListEntry)((GroupItem)item);
            this.updateViews();
            return;
        }
        Checks.throwUninitialized("item");
        throw null;
    }

    @Override
    public final void onClick() {
        this.context.presenter.toggleExpanded((GroupItem)this.getItem());
    }

    /**
     * Sets the arrow to the opposite angle first, so when changed is set the animation runs from
     * the old angle to the new one, for example 0 to 180 on expand.
     */
    public final void updateViews() {
        final GroupItem groupItem = (GroupItem)this.getItem();
        final Integer titleRes = groupItem.titleRes;
        // The title is set only for a valid resource; otherwise the text from the holder's
        // previous binding stays.
        if (FileUtils.isValidResource(titleRes)) {
            Checks.checkNotNull((Object)titleRes);
            this.titleView.setText(titleRes.intValue());
        }
        float rotation;
        // Example: a collapsed group with changed set starts at 180 and animates to 0 over
        // animationDuration milliseconds; with changed clear it jumps straight to 0.
        if (groupItem.expanded) {
            this.expandIndicator.setRotation(0.0f);
            rotation = 180.0f;
        }
        else {
            this.expandIndicator.setRotation(180.0f);
            rotation = 0.0f;
        }
        if (groupItem.changed) {
            this.expandIndicator.animate().rotation(rotation).setDuration((long)groupItem.animationDuration);
            // Clearing changed means a later rebind of the same item sets the angle directly
            // without replaying the animation.
            groupItem.changed = false;
        }
        else {
            this.expandIndicator.setRotation(rotation);
        }
        int visibility;
        // 0 and 8 are View.VISIBLE and View.GONE, so the options icon shows only while animating
        // is set.
        if (groupItem.animating) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }

        ((View)this.moreOptionsView).setVisibility(visibility);
    }
}
