/*
 * Base for list rows. The constructor inflates the layout named by an ItemType, and each subclass
 * stores its entry in bind. After that, getItem, onClick and onRecycle work on that entry and
 * view, and subclasses override the two no-op hooks as needed.
 */
package app.list2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ItemType;
import app.settings.ListEntry;
import app.ui.listeners.ClickDispatcher;
import container.ViewContainer;
import range.Checks;

public abstract class BaseViewHolder implements ViewContainer {
    public final AllPresenter context;
    public final View itemView;
    public ListEntry item;

    public BaseViewHolder(final ItemType type, final RecyclerView recyclerView, final AllPresenter context) {
        Checks.checkParameter(recyclerView, "parent");
        Checks.checkParameter(context, "context");
        this.context = context;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        final View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(type.layoutRes, recyclerView, false);
        Checks.checkExpression(inflate, "inflate(...)");
        this.itemView = inflate;
    }

    @Override
    public final View getView() {
        return this.itemView;
    }

    public final ListEntry getItem() {
        final ListEntry item = this.item;
        if (item != null) {
            return item;
        }
        // Reached when bind has not stored an item yet, so getItem, and any onClick that uses it,
        // must not run before the first bind.
        Checks.throwUninitialized("item");
        throw null;
    }

    public abstract void bind(final ItemState p0);

    public void onClick() {
    }

    public void onRecycle() {
    }

    public static void setupClickable(final BaseViewHolder baseViewHolder) {
        final View view = baseViewHolder.itemView;
        view.setClickable(true);
        view.setOnClickListener((View.OnClickListener)new ClickDispatcher(1, baseViewHolder));
    }
}
