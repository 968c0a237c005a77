/*
 * Holds a ConstraintLayout root and the PhotoView inside it, both supplied by the caller; getRoot
 * returns the layout, not the image view.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

public final class ViewerBinding2 implements ViewBinding {
	public final ConstraintLayout root;
	public final PhotoView imageView;

	public ViewerBinding2(ConstraintLayout root, PhotoView imageView) {
		this.root = root;
		this.imageView = imageView;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
