package binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Has the same shape as FileListBinding; the two are kept as separate types.
 */
public final class ContentBinding implements ViewBinding {
	public final CoordinatorLayout root;
	public final RecyclerView list;
	public final MaterialToolbar toolbar;

	public ContentBinding(CoordinatorLayout root, RecyclerView list, MaterialToolbar toolbar) {
		this.root = root;
		this.list = list;
		this.toolbar = toolbar;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
