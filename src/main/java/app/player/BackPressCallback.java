/*
 * Back-press handler that starts disabled; once enabled, each back press clears the presenter's
 * player flag through the fragment's PlayerMvp, as the fullscreen close button does.
 */
package app.player;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ViewerFragment fragment;

    public BackPressCallback(ViewerFragment viewerFragment) {
        // Passing false leaves the callback disabled, so back presses go to other handlers until
        // it is enabled.
        super(false);
        this.fragment = viewerFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        ViewerFragment viewerFragment = this.fragment;
        PlayerMvp mvp = viewerFragment.getViewModel();
        mvp.bridge.setPlayerFlag(false);
    }
}
