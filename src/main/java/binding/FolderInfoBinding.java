/*
 * Binds the folder info screen. bind looks up ten child views by id, rejects the layout if any is
 * missing, and builds an instance whose fields expose each view twice: once under a generic name
 * and once under the name of its layout id. Both field sets are assigned in the one constructor,
 * so they always point at the same views.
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
    // The names the info screens read, each the same view as the field beside it.
    public final ViewStub adBannerStub;
    public final ViewStub adGNativeStub;
    public final NameValueView nameNVView;
    public final NameValueView sizeNVView;
    public final NameValueView modifiedNVView;
    public final NameValueView kindNVView;
    public final ImageView preview;
    public final NameValueView whereNVView;
    public final MaterialToolbar titleToolbar;
    public final NameValueView containingNVView;
    public final NameValueView contentsView;

    /**
     * Argument order here differs from InfoFileBinding: typeView precedes iconView, and pathView
     * comes between iconView and toolbar.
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
        this.adBannerStub = stubTop;
        // adBannerStub and adGNativeStub refer to the same ViewStub objects as stubTop and
        // stubBottom, so a stub inflated through one name is inflated for both.
        this.adGNativeStub = stubBottom;
        this.nameNVView = nameView;
        this.sizeNVView = sizeView;
        this.modifiedNVView = dateView;
        this.kindNVView = typeView;
        this.preview = iconView;
        this.whereNVView = pathView;
        this.titleToolbar = toolbar;
        this.containingNVView = extraView;
        // extraView is exposed under a third name too, so containingNVView and contentsView are
        // one and the same view.
        this.contentsView = extraView;
    }

    @Override
    public View getRoot() {
        return root;
    }
    /**
     * Takes an already inflated root and reads its children; it inflates nothing itself.
     */
    public static FolderInfoBinding bind(View root) {
        ViewStub stubTop = root.findViewById(R.id.adBannerStub);
        ViewStub stubBottom = root.findViewById(R.id.adGNativeStub);
        NameValueView nameView = root.findViewById(R.id.nameNVView);
        NameValueView sizeView = root.findViewById(R.id.sizeNVView);
        NameValueView dateView = root.findViewById(R.id.modifiedNVView);
        NameValueView typeView = root.findViewById(R.id.kindNVView);
        ImageView iconView = root.findViewById(R.id.preview);
        NameValueView pathView = root.findViewById(R.id.whereNVView);
        MaterialToolbar toolbar = root.findViewById(R.id.titleToolbar);
        NameValueView extraView = root.findViewById(R.id.containingNVView);
        // One null check covers every lookup. The reporting block below runs only when at least
        // one view is absent, so missing is always set before it is used.
        if (stubTop == null || stubBottom == null || nameView == null || sizeView == null || dateView == null || typeView == null || iconView == null || pathView == null || toolbar == null || extraView == null) {
            // The checks run from the last lookup back to the first, and each overwrites missing,
            // so the earliest missing view wins. For example, with both the toolbar and
            // adBannerStub absent, the message names adBannerStub.
            int missing = 0;
        if (extraView == null) missing = R.id.containingNVView;
        if (toolbar == null) missing = R.id.titleToolbar;
        if (pathView == null) missing = R.id.whereNVView;
        if (iconView == null) missing = R.id.preview;
        if (typeView == null) missing = R.id.kindNVView;
        if (dateView == null) missing = R.id.modifiedNVView;
        if (sizeView == null) missing = R.id.sizeNVView;
        if (nameView == null) missing = R.id.nameNVView;
        if (stubBottom == null) missing = R.id.adGNativeStub;
        if (stubTop == null) missing = R.id.adBannerStub;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
        }
        // The cast requires the layout's root to be a CoordinatorLayout; otherwise
        // ClassCastException is thrown after all lookups succeed.
        return new FolderInfoBinding((CoordinatorLayout) root, stubTop, stubBottom, nameView, sizeView, dateView, typeView, iconView, pathView, toolbar, extraView);
    }
}
