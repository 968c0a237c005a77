/*
 * Holds the viewer screen's views exactly as passed to the constructor: the CoordinatorLayout
 * root, app bar, bottom bar, title toolbar, ViewPager2, three ViewStubs for the audio, fullscreen
 * and video controls, and viewerFragment. Nothing is inflated or looked up here, so callers supply
 * every view.
 */
package binding;

import android.view.View;
import android.view.ViewStub;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Binding of viewer_frag: the viewer's pager, its title and bottom bars and the stubs of the audio,
 * fullscreen and video controls; viewerFragment is the root container (for snackbars).
 */
public final class ViewerBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    /**
     * Each stub field refers to the placeholder only; once inflated, the stub leaves the tree, and
     * no field here holds the controls it produced.
     */
    public final ViewStub audioControlsStub;
    public final BottomAppBar bottomAppBar;
    public final ViewStub fullscreenControlsStub;
    public final MaterialToolbar titleToolbar;
    public final ViewStub videoControlsStub;
    public final ViewPager2 viewPager;
    public final CoordinatorLayout viewerFragment;
    /** The pager, as the margin animation's end listener clears the animator it holds as tag. */
    public final ViewPager2 animatedView;

    public ViewerBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ViewStub audioControlsStub, BottomAppBar bottomAppBar, ViewStub fullscreenControlsStub, MaterialToolbar titleToolbar, ViewStub videoControlsStub, ViewPager2 viewPager, CoordinatorLayout viewerFragment) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.audioControlsStub = audioControlsStub;
        this.bottomAppBar = bottomAppBar;
        this.fullscreenControlsStub = fullscreenControlsStub;
        this.titleToolbar = titleToolbar;
        this.videoControlsStub = videoControlsStub;
        this.viewPager = viewPager;
        this.viewerFragment = viewerFragment;
        // animatedView always holds the same object as viewPager, so code using either field acts
        // on one pager.
        this.animatedView = viewPager;
    }

    @Override
    public View getRoot() {
        // rootView and viewerFragment are separate constructor arguments; they refer to the same
        // view only when the caller passes the same one for both.
        return rootView;
    }
}
