/*
 * Creates the holder for the image file list. inflate builds the tree, attaches it to parent when
 * asked, and passes it to bind. bind collects the progress bar, list, pull-to-refresh layout and
 * toolbar by id alongside the CoordinatorLayout root. The fields are final and refer to that one
 * tree for the binding's lifetime.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dravavel.fileall.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of main_home_categories_images_files_frag (the image list): the toolbar, the pull-to-refresh list and the first-load progress bar.
 */
public final class HomeBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final CoordinatorLayout root;
    public final RecyclerView fileRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar titleToolbar;

    public HomeBinding(ProgressBar progressBar, CoordinatorLayout root, RecyclerView fileRecyclerView,
            SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar titleToolbar) {
        this.progressBar = progressBar;
        this.root = root;
        this.fileRecyclerView = fileRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleToolbar = titleToolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Calling addView separately, instead of inflating with attach true, keeps the inflated view
     * as the value bound rather than parent. parent must be non-null if attachToParent is true.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_home_categories_images_files_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child is checked: an id the layout lacks makes findViewById return null, which is stored
     * in the field unchanged. The root must be a CoordinatorLayout or the cast throws.
     */
    public static HomeBinding bind(View root) {
        return new HomeBinding(root.findViewById(R.id.progressBar), (CoordinatorLayout) root,
                root.findViewById(R.id.fileRecyclerView), root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.titleToolbar));
    }
}
