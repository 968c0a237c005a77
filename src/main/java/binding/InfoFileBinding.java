package binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dravavel.fileall.ui.info.view.NameValueView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the file info screen, with their root, so callers skip repeated lookups.
 */
public final class InfoFileBinding implements ViewBinding {
    /**
     * All fields are final and set only once, in the constructor.
     */
    public final CoordinatorLayout root;
    public final NameValueView dateView;
    public final NameValueView extraView;
    public final ImageView iconView;
    public final NameValueView nameView;
    public final NameValueView sizeView;
    public final ViewStub stubBottom;
    public final ViewStub stubTop;
    public final MaterialToolbar toolbar;
    public final NameValueView typeView;

    /**
     * The order of the parameters differs from the order of the fields, and several share the
     * NameValueView type, so passing values by position can swap views without any compile error.
     */
    public InfoFileBinding(
        CoordinatorLayout root,
        ViewStub stubTop,
        ViewStub stubBottom,
        NameValueView nameView,
        NameValueView sizeView,
        NameValueView dateView,
        ImageView iconView,
        NameValueView typeView,
        MaterialToolbar toolbar,
        NameValueView extraView
    ) {
        this.root = root;
        this.stubTop = stubTop;
        this.stubBottom = stubBottom;
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.typeView = typeView;
        this.toolbar = toolbar;
        this.extraView = extraView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
