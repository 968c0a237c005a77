/*
 * Wraps a single FragmentContainerView that is both the binding's only view and its root, so hosts
 * place child screens directly in the returned root.
 */
package binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** Holds main_home_frag: the HOME tab's container of its child screens (homeFragment). */
public final class HomeBinding implements ViewBinding {
    public final FragmentContainerView homeFragment;

    public HomeBinding(FragmentContainerView homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public View getRoot() {
        return homeFragment;
    }
}
