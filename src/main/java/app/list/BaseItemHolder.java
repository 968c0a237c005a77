/*
 * Base of the list row holders: inflates the row layout chosen by a LayoutMode into the
 * RecyclerView parent, keeps the bound item and routes row clicks to the subclass. Subclasses take
 * their item from a HolderTask in bind, draw it in render, may redraw only changed parts in
 * bindPayload and release resources in onRecycle.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ListPayload;

import app.ui.listeners.ClickDispatcher;

import app.filebrowser.FileItemBase;
import app.filebrowser.HomeComponent;
import app.filebrowser.LayoutMode;

import range.Checks;

import views.ViewOwner;

public abstract class BaseItemHolder implements ViewOwner {

    public final HomeComponent context;
    public final View itemView;
    /**
     * Set by subclasses in bind and read through getItem.
     */
    public FileItemBase item;

    public BaseItemHolder(LayoutMode mode, RecyclerView parent, HomeComponent context) {
        Checks.checkNotNullParameter(parent, "parent");
        Checks.checkNotNullParameter(context, "context");
        this.context = context;
        itemView = LayoutInflater.from(parent.getContext())
                    .inflate(mode.layoutResId, parent, false);
        Checks.checkNotNullExpressionValue(itemView, "inflate(...)");
        // Rows start unclickable; subclasses that react to clicks call setClickEnabled(true) from
        // their own constructors.
        setClickEnabled(false);
    }

    @Override
    public final View getItemView() {
        return itemView;
    }

    /**
     * Reading the item before any bind ends in an exception rather than returning null.
     */
    public final FileItemBase getItem() {
        FileItemBase item = this.item;
        if (item == null) {
            Checks.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item;
    }

    public abstract void bind(HolderTask visitor, ListPayload payload);

    public abstract void render();

    /**
     * By default the changes are ignored and the whole row is redrawn.
     */
    public void bindPayload(ListPayload payload) {
        Checks.checkNotNullParameter(payload, "payload");
        render();
    }

    /**
     * Passing false only turns clickability off; a listener set by an earlier true call stays
     * attached.
     */
    public final void setClickEnabled(boolean visible) {
        itemView.setClickable(visible);
        if (visible)
            itemView.setOnClickListener(new ClickDispatcher(7, this));
    }

    public abstract void onClick();

    /** onClick, as the row's click dispatcher (kind 7) calls it. */
    public final void open() {
        onClick();
    }

    public abstract void onRecycle();
}
