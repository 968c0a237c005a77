/*
 * Base for list row holders: it inflates the row layout chosen by a ViewMode and keeps the list
 * item that subclasses draw in bind.
 */
package app.filelist3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.filelist.ui.FileListItem;
import app.filelist.ui.HomeComponent;
import app.filelist.ui.ViewMode;

import views.ViewOwner;

import range.Checks;

public abstract class BaseItemHolder<T> implements ViewOwner {

    /**
     * The adapter sets this before each bind; getItem throws while it is null.
     */
    public FileListItem item;

    public final HomeComponent context;
    public final View itemView;

    public BaseItemHolder(RecyclerView parent, HomeComponent context, ViewMode viewType) {
        Checks.checkParameter(viewType, "viewType");
        Checks.checkParameter(parent, "parent");
        Checks.checkParameter(context, "context");
        this.context = context;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so its layout params apply.
        View view = layoutInflater.inflate(viewType.layoutRes, parent, false);
        Checks.checkExpression(view, "inflate(...)");
        this.itemView = view;

        // Rows start non-clickable; subclasses that handle clicks switch it back on.
        itemView.setClickable(false);
    }

    @Override
    public final View getItemView() {
        return this.itemView;
    }

    public abstract void bind();

    public final FileListItem getItem() {
        FileListItem item = this.item;
        if (item != null) return item;
        Checks.throwUninitialized("item");
        throw null;
    }
}
