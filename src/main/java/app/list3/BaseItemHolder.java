/*
 * Base for home content rows. It inflates the layout named by the row's ViewType into the
 * RecyclerView and exposes the result as this holder's view; subclasses keep the bound item and
 * fill its views.
 */
package app.list3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.content.ViewItem;
import app.home.content.ViewType;

import holders.ViewProvider;

import range.Checks;

public abstract class BaseItemHolder implements ViewProvider {
    public ViewItem item;
    public final AdapterContext context;
    public final View itemView;

    public BaseItemHolder(ViewType viewType, RecyclerView parent, AdapterContext context) {
        super();
        Checks.checkParameterNotNull(parent, "parent");
        Checks.checkParameterNotNull(context, "context");
        this.context = context;
        // Inflating with the parent but without attaching gives the correct layout parameters, and
        // the RecyclerView attaches the view itself later.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType.layoutRes, parent, false);
        Checks.checkExpressionValueNotNull(inflate, "inflate(...)");
        this.itemView = inflate;
    }

    @Override
    public final View getView() {
        return this.itemView;
    }

    /**
     * Default no-op; subclasses override it as the action to run when the row is chosen.
     */
    public void getItem() {
    }

    /**
     * Default no-op refresh hook, which ItemViewHolder.refresh calls.
     */
    public void bindItem() {
    }

    /**
     * Called by the adapter after it has stored the item on the holder.
     */
    public abstract void bindItem(ItemViewHolder holder);
}
