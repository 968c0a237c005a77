/*
 * Listener for the arrow of an ExpandableViewHolder: each tap reads the holder's current item and
 * asks the context's presenter to toggle that group.
 */
package app.list2;

import android.view.View;

import app.settings.GroupItem;
import range.Checks;

public final class ItemClickListener implements View.OnClickListener {
    public final AllPresenter context;
    public final ExpandableViewHolder holder;

    public ItemClickListener(final AllPresenter context, final ExpandableViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View p0) {
        Checks.checkParameter(this.context, "$context");
        Checks.checkParameter(this.holder, "this$0");
        // The item is read at click time, so a reused holder toggles whatever it is bound to now.
        this.context.presenter.toggleExpanded((GroupItem)this.holder.getItem());
    }
}
