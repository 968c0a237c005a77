/*
 * Wraps one ConstraintLayout as a view binding with no child views; getRoot returns the wrapped
 * layout unchanged.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
	public final ConstraintLayout rootView;

	public RootLayoutBinding(ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
