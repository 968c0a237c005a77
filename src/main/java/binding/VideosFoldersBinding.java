/*
 * Builds the video folder screen's holder from its layout. inflate creates the tree, may attach it
 * to parent, and calls bind. bind first checks that all five child ids exist, then looks each one
 * up again to build the instance. getRoot returns the CoordinatorLayout root, and the permission
 * tips field keeps the ViewStub itself.
 */
package binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dravavel.fileall.R;

/** Holds main_home_categories_videos_folders_frag: the folder list, its permission tips stub, progress bar, pull to refresh and toolbar. */
public final class VideosFoldersBinding implements ViewBinding {
    public final ViewStub permissionRequestTipsViewStub;
    public final ProgressBar progressBar;
    public final CoordinatorLayout root;
    public final RecyclerView folderRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar titleToolbar;

    public VideosFoldersBinding(ViewStub permissionRequestTipsViewStub, ProgressBar progressBar, CoordinatorLayout root,
            RecyclerView folderRecyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar titleToolbar) {
        this.permissionRequestTipsViewStub = permissionRequestTipsViewStub;
        this.progressBar = progressBar;
        this.root = root;
        this.folderRecyclerView = folderRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleToolbar = titleToolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent serves inflate only for layout params; when attachToParent is true it must be
     * non-null for addView. bind runs afterwards, so a failed check leaves the view attached.
     */
    public static VideosFoldersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_home_categories_videos_folders_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the inflated layout; a missing view throws with its resource name. */
    public static VideosFoldersBinding bind(View view) {
        // Ids are checked in this order, so when several are missing the first listed is reported.
        // For example, a layout without both the progress bar and the toolbar throws naming
        // progressBar.
        int[] ids = {R.id.permissionRequestTipsViewStub, R.id.progressBar, R.id.folderRecyclerView,
                R.id.swipeRefreshLayout, R.id.titleToolbar};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // An inflated ViewStub has left the tree and would fail the check above, so bind must run
        // while the tips stub is still uninflated. The root cast needs a CoordinatorLayout.
        return new VideosFoldersBinding(view.findViewById(R.id.permissionRequestTipsViewStub),
                view.findViewById(R.id.progressBar), (CoordinatorLayout) view,
                view.findViewById(R.id.folderRecyclerView), view.findViewById(R.id.swipeRefreshLayout),
                view.findViewById(R.id.titleToolbar));
    }
}
