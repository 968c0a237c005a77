/*
 * Plain view binding whose constructor takes views already found in the layout and keeps them in
 * final fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** Holds main_home_categories_audio_folders_frag: the folder list, its permission tips stub, progress bar, pull to refresh and toolbar. */
public final class AppComponent implements ViewBinding {
    /**
     * A ViewStub stays a placeholder until it is inflated, after which it leaves the view tree, so
     * this field keeps pointing at the stub, not at the inflated view.
     */
    public final ViewStub permissionRequestTipsViewStub;
    public final ProgressBar progressBar;
    public final CoordinatorLayout root;
    public final RecyclerView folderRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar titleToolbar;

    public AppComponent(ViewStub permissionRequestTipsViewStub, ProgressBar progressBar, CoordinatorLayout root,
            RecyclerView folderRecyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar titleToolbar) {
        this.permissionRequestTipsViewStub = permissionRequestTipsViewStub;
        this.progressBar = progressBar;
        this.root = root;
        this.folderRecyclerView = folderRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleToolbar = titleToolbar;
    }

    /**
     * ViewBinding's getRoot must return the layout's outermost view; here that is the
     * CoordinatorLayout passed in as root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
