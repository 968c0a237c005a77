/*
 * Inflates and binds the storage list page of the FILE tab. inflate creates the tree, attaches it
 * to parent if asked, then calls bind. bind looks up the refresh layout, list and progress bar in
 * turn and throws on the first one missing. A binding made through bind therefore never holds a
 * null child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.dravavel.fileall.R;

/**
 * Binding of main_file_storage_frag: the storage list page of the FILE tab: pull-to-refresh list and a progress spinner.
 */
public final class StorageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SwipeRefreshLayout storageSwipeRefreshLayout;
    public final RecyclerView storageRecyclerView;
    public final ProgressBar progress;

    public StorageBinding(FrameLayout rootView, SwipeRefreshLayout storageSwipeRefreshLayout, RecyclerView storageRecyclerView, ProgressBar progress) {
        this.rootView = rootView;
        this.storageSwipeRefreshLayout = storageSwipeRefreshLayout;
        this.storageRecyclerView = storageRecyclerView;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind runs after addView, so when attachToParent is true and a view is missing, the inflated
     * tree is already inside parent when the exception is thrown.
     */
    public static StorageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_file_storage_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order refresh layout, list, progress bar, so when several views are
     * missing only the first is reported. For example, a layout lacking both the list and the
     * progress bar throws naming storageRecyclerView.
     */
    public static StorageBinding bind(View root) {
        SwipeRefreshLayout storageSwipeRefreshLayout = root.findViewById(R.id.storageSwipeRefreshLayout);
        if (storageSwipeRefreshLayout == null) {
            // getResourceName gives the full package:type/entry form, so the message ends in
            // id/storageSwipeRefreshLayout.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.storageSwipeRefreshLayout));
        }
        RecyclerView storageRecyclerView = root.findViewById(R.id.storageRecyclerView);
        if (storageRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.storageRecyclerView));
        }
        ProgressBar progress = root.findViewById(R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.progress));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException after all three
        // children were found.
        return new StorageBinding((FrameLayout) root, storageSwipeRefreshLayout, storageRecyclerView, progress);
    }
}
