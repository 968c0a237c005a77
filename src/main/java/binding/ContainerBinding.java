/*
 * Wraps a single FragmentContainerView as a view binding whose root is that same container, so
 * callers reach it through either name.
 */
package binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final FragmentContainerView container;

    public ContainerBinding(FragmentContainerView container) {
        this.container = container;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
