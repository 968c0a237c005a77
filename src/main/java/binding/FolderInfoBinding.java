package binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dravavel.fileall.ui.info.view.NameValueView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a folder info screen; compared with InfoFileBinding it adds pathView.
 */
public final class FolderInfoBinding implements ViewBinding {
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
     * typeView comes before iconView here, which is the reverse of InfoFileBinding, so a call that
     * follows one class's argument order can assign the wrong view in the other.
     */
    public FolderInfoBinding(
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
