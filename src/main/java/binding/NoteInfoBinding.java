/*
 * Holds a note info layout's root and eleven child views, adding a notesView to the fields the
 * other info bindings carry. Like InfoFolderBinding it has no bind method and no alias names, so
 * the caller finds the views and nothing here checks them for null.
 */
package binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dravavel.fileall.ui.info.view.NameValueView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class NoteInfoBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final NameValueView dateView;
    public final NameValueView extraView;
    public final ImageView iconView;
    public final NameValueView nameView;
    public final NameValueView notesView;
    public final NameValueView pathView;
    public final NameValueView sizeView;
    public final ViewStub stubBottom;
    public final ViewStub stubTop;
    public final MaterialToolbar toolbar;
    public final NameValueView typeView;

    /**
     * The argument order is its own: pathView precedes iconView, and toolbar sits between
     * extraView and notesView. Several parameters share the NameValueView type, so a swap compiles
     * without warning.
     */
    public NoteInfoBinding(
        CoordinatorLayout root,
        ViewStub stubTop,
        ViewStub stubBottom,
        NameValueView nameView,
        NameValueView sizeView,
        NameValueView dateView,
        NameValueView typeView,
        NameValueView pathView,
        ImageView iconView,
        NameValueView extraView,
        MaterialToolbar toolbar,
        NameValueView notesView
    ) {
        this.root = root;
        this.stubTop = stubTop;
        this.stubBottom = stubBottom;
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.dateView = dateView;
        this.typeView = typeView;
        this.pathView = pathView;
        this.iconView = iconView;
        this.extraView = extraView;
        this.toolbar = toolbar;
        this.notesView = notesView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
