/*
 * Holds the coordinator root and ten child views of a folder info layout, under the generic names
 * only. It has no bind method and no alias fields; among these bindings, the layout-id names exist
 * only on FolderInfoBinding.
 */
package binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dravavel.fileall.ui.info.view.NameValueView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class InfoFolderBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final NameValueView dateView;
    public final NameValueView extraView;
    public final ImageView iconView;
    public final NameValueView nameView;
    public final NameValueView pathView;
    public final NameValueView sizeView;
    public final ViewStub stubBottom;
    public final ViewStub stubTop;
    public final MaterialToolbar toolbar;
    public final NameValueView typeView;

    /**
     * Uses the same argument order as FolderInfoBinding's constructor, but no view is checked for
     * null here, so a missing view surfaces only when a field is used.
     */
    public InfoFolderBinding(
        CoordinatorLayout root,
        ViewStub stubTop,
        ViewStub stubBottom,
        NameValueView nameView,
        NameValueView sizeView,
        NameValueView dateView,
        NameValueView typeView,
        ImageView iconView,
        NameValueView pathView,
        MaterialToolbar toolbar,
        NameValueView extraView
    ) {
        this.root = root;
        this.stubTop = stubTop;
        this.stubBottom = stubBottom;
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.dateView = dateView;
        this.typeView = typeView;
        this.iconView = iconView;
        this.pathView = pathView;
        this.toolbar = toolbar;
        this.extraView = extraView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
