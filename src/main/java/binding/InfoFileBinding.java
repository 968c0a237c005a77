/*
 * Binds the file info screen much as FolderInfoBinding does, but with nine views: there is no path
 * view, and the view found under whereNVView is held as extraView. bind finds every child by id,
 * reports the first one missing, and builds an instance whose two field sets name the same views.
 */
package binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dravavel.fileall.ui.info.view.NameValueView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import com.dravavel.fileall.R;

public final class InfoFileBinding implements ViewBinding {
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
    // The names the info screens read, each the same view as the field beside it.
    public final ViewStub adBannerStub;
    public final ViewStub adGNativeStub;
    public final NameValueView nameNVView;
    public final NameValueView sizeNVView;
    public final NameValueView modifiedNVView;
    public final ImageView preview;
    public final NameValueView kindNVView;
    public final MaterialToolbar titleToolbar;
    public final NameValueView whereNVView;

    /**
     * Takes iconView before typeView, unlike FolderInfoBinding's constructor. nameView, sizeView
     * and dateView share one type, so they must be passed in exactly this order; a swap still
     * compiles.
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
        this.adBannerStub = stubTop;
        this.adGNativeStub = stubBottom;
        this.nameNVView = nameView;
        this.sizeNVView = sizeView;
        this.modifiedNVView = dateView;
        this.preview = iconView;
        this.kindNVView = typeView;
        this.titleToolbar = toolbar;
        // whereNVView is the generic extraView, not a path field; this class has no pathView.
        this.whereNVView = extraView;
    }

    @Override
    public View getRoot() {
        return root;
    }
    /**
     * Reads from an already inflated root; nothing is inflated or attached here.
     */
    public static InfoFileBinding bind(View root) {
        ViewStub stubTop = root.findViewById(R.id.adBannerStub);
        ViewStub stubBottom = root.findViewById(R.id.adGNativeStub);
        NameValueView nameView = root.findViewById(R.id.nameNVView);
        NameValueView sizeView = root.findViewById(R.id.sizeNVView);
        NameValueView dateView = root.findViewById(R.id.modifiedNVView);
        ImageView iconView = root.findViewById(R.id.preview);
        NameValueView typeView = root.findViewById(R.id.kindNVView);
        MaterialToolbar toolbar = root.findViewById(R.id.titleToolbar);
        NameValueView extraView = root.findViewById(R.id.whereNVView);
        // Any null among the nine lookups sends control into the reporting block, which always
        // ends in a NullPointerException.
        if (stubTop == null || stubBottom == null || nameView == null || sizeView == null || dateView == null || iconView == null || typeView == null || toolbar == null || extraView == null) {
            // The checks run in reverse lookup order and each overwrites missing, so the first
            // absent view in lookup order is reported. If both sizeNVView and whereNVView are
            // absent, sizeNVView is named.
            int missing = 0;
        if (extraView == null) missing = R.id.whereNVView;
        if (toolbar == null) missing = R.id.titleToolbar;
        if (typeView == null) missing = R.id.kindNVView;
        if (iconView == null) missing = R.id.preview;
        if (dateView == null) missing = R.id.modifiedNVView;
        if (sizeView == null) missing = R.id.sizeNVView;
        if (nameView == null) missing = R.id.nameNVView;
        if (stubBottom == null) missing = R.id.adGNativeStub;
        if (stubTop == null) missing = R.id.adBannerStub;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
        }
        // Fails with ClassCastException unless the layout root is a CoordinatorLayout.
        return new InfoFileBinding((CoordinatorLayout) root, stubTop, stubBottom, nameView, sizeView, dateView, iconView, typeView, toolbar, extraView);
    }
}
