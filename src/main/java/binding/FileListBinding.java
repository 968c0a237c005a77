/*
 * Plain holder for a coordinator root, a RecyclerView and a toolbar. It has no inflate or bind, so
 * whoever constructs it must find the views, and getRoot returns the coordinator.
 */
package binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class FileListBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    public FileListBinding(
        CoordinatorLayout root,
        RecyclerView list,
        MaterialToolbar toolbar
    ) {
        this.root = root;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
