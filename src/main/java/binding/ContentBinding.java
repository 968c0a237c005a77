/*
 * Holds the content chooser's coordinator root, list and toolbar. inflate builds the layout and
 * hands it to bind, which looks up both child views and fails fast if either is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import com.dravavel.fileall.R;

public final class ContentBinding implements ViewBinding {
	public final CoordinatorLayout root;
	public final RecyclerView contentRecyclerView;
	public final MaterialToolbar titleToolbar;

	public ContentBinding(CoordinatorLayout root, RecyclerView list, MaterialToolbar toolbar) {
		this.root = root;
		this.contentRecyclerView = list;
		this.titleToolbar = toolbar;
	}

	@Override
	public View getRoot() {
		return root;
	}

	/** Inflates main_home_content_frag, the content chooser's toolbar and list. */
	public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The layout is inflated with attach false and added by hand afterwards, so the view
		// returned here is the inflated layout rather than the parent.
		View root = inflater.inflate(R.layout.main_home_content_frag, parent, false);
		// With attachToParent true, parent must be non-null or addView throws.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ContentBinding bind(View root) {
		RecyclerView list = root.findViewById(R.id.contentRecyclerView);
		if (list == null) {
			throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.contentRecyclerView));
		}
		MaterialToolbar toolbar = root.findViewById(R.id.titleToolbar);
		if (toolbar == null) {
			throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.titleToolbar));
		}
		// The cast assumes the layout's top view is a CoordinatorLayout; any other root throws
		// ClassCastException here.
		return new ContentBinding((CoordinatorLayout) root, list, toolbar);
	}
}
