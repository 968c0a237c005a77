/*
 * Pairs a ConstraintLayout root with its BottomNavigationView. There is no lookup of its own, so
 * the constructor's caller must supply both views, and getRoot returns the layout.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class NavigationBinding implements ViewBinding {

	public final ConstraintLayout root;
	public final BottomNavigationView bottomNav;

	public NavigationBinding(ConstraintLayout root, BottomNavigationView bottomNav) {
		this.root = root;
		this.bottomNav = bottomNav;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
