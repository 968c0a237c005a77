/*
 * Selectable content row showing a title, an icon and a checkable button. Both a click on the row
 * and checking the button send the bound ContentItem to the shared ContentPresenter with
 * select(item, true). Binding stores the item and fills the views from it, and the refresh hook
 * clears the icon image.
 */
package app.list3;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import app.home.content.ContentItem;
import app.home.content.ContentPresenter;
import app.home.content.ViewItem;
import app.home.content.ViewType;

import range.Checks;
import support.ImageLoader;
import util.FileUtils;
import views.ViewFinder;

public final class CheckItemHolder extends BaseItemHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final CompoundButton choiceView;

    public CheckItemHolder(RecyclerView parent, AdapterContext context) {
        super(ViewType.contentItem, parent, context);
        Checks.checkParameterNotNull(parent, "parent");
        Checks.checkParameterNotNull(context, "context");
        this.titleView = (TextView) ViewFinder.findView(this, R.id.titleView);
        this.iconView = (ImageView) ViewFinder.findView(this, R.id.iconView);
        this.choiceView = (CompoundButton) ViewFinder.findView(this, R.id.choiceView);
        View view = this.itemView;
        view.setClickable(true);
        // Clicking anywhere on the row selects the item.
        view.setOnClickListener(v -> getItem());
        CompoundButton compoundButton = this.choiceView;
        // Only a change to checked selects; unchecking the button sends nothing to the presenter.
        compoundButton.setOnCheckedChangeListener((button, checked) -> { if (checked) getItem(); });
    }

    @Override
    public final void bindItem(ItemViewHolder holder) {
        // The adapter must have stored the item on the holder before binding, otherwise binding
        // throws.
        ViewItem viewItem = holder.item;
        if (viewItem == null) {
            Checks.throwUninitialized("item");
            throw null;
        }
        // Any item reaching this holder must be a ContentItem, because the adapter creates this
        // holder only for the contentItem type.
        this.item = (ContentItem) viewItem;
        updateViews();
    }

    @Override
    public final void getItem() {
        // Throws if the row is clicked before any item has been bound.
        ContentPresenter presenter = this.context.itemBinder;
        ViewItem viewItem = this.item;
        if (viewItem != null) {
            presenter.select((ContentItem) viewItem, true);
        } else {
            Checks.throwUninitialized("item");
            throw null;
        }
    }

    @Override
    public final void bindItem() {
        // Runs on refresh and removes whatever image was loaded into the icon view.
        ImageLoader.clear(this.iconView);
    }

    /**
     * Fills the title, icon and checked state from the bound item, and throws if no item is bound.
     */
    public final void updateViews() {
        ViewItem viewItem = this.item;
        if (viewItem != null) {
            ContentItem item = (ContentItem) viewItem;
            ImageView imageView = this.iconView;
            Integer titleRes = item.titleRes;
            // The title also describes the icon; an icon resource, when present, is loaded into
            // it.
            if (FileUtils.isPresent(titleRes)) {
                Checks.checkNotNull(titleRes);
                int res = titleRes.intValue();
                this.titleView.setText(res);
                // The title resource is also applied to the icon view, and a later icon resource
                // load replaces that image when the item has one.
                FileUtils.setImageRes(imageView, res);
            }
            Integer iconRes = item.iconRes;
            if (FileUtils.isPresent(iconRes)) {
                Checks.checkNotNull(iconRes);
                HomeContentFragment fragment = this.context.host;
                fragment.getClass();
                ImageLoader.loadIcon(imageView, iconRes.intValue(), fragment, 12);
            }
            // The checked state mirrors the item's selected flag, so a change made elsewhere
            // appears on the next bind.
            this.choiceView.setChecked(item.selected);
            return;
        }
        Checks.throwUninitialized("item");
        throw null;
    }
}
