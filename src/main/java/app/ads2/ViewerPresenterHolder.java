/*
 * Connects a session's two observers to the player view model and toggles the fullscreen controls
 * on a tap. Observers receive nothing until observe registers them, with the presenter as
 * lifecycle owner. updateOverlayVisibility either flips the controls or refreshes the cache,
 * depending on whether the overlay is enabled.
 */
package app.ads2;

import android.view.View;

import app.player.FullscreenControls;
import app.player.ViewerFragment;

import viewer.BaseViewerFragment;

public abstract class ViewerPresenterHolder implements ViewerSession {
    /**
     * Index 0 serves the data stream and index 1 the state stream, and both keep this holder as
     * their owner.
     */
    public final LiveDataObserver dataObserver = new LiveDataObserver(this, 0);
    public final LiveDataObserver stateObserver = new LiveDataObserver(this, 1);

    @Override
    public void observe() {
        final BaseViewerFragment presenter = ((BaseViewerFragment) getComponent().getPresenter());
        // getClass only forces a NullPointerException for a null presenter, before anything is
        // registered.
        presenter.getClass();
        getComponent().getControls().fragment.getPlayerViewModel().getDataLiveData().observe(
                presenter, dataObserver
        );
        getComponent().getControls().fragment.getPlayerViewModel().stateLiveData.observe(
                presenter, stateObserver
        );
    }

    /** A single tap on the page. */
    public final void onSingleTap() {
        updateOverlayVisibility();
    }

    public final void updateOverlayVisibility() {
        if (getComponent().getControls().fragment.getPlayerViewModel().isOverlayEnabled()) {
            final ViewerFragment fragment = getComponent().getControls().fragment;
            // Stays 0 when no controls exist yet, so the branch below creates them through
            // controlsLazy and shows them with visibility 0.
            int visible = 0;
            final FullscreenControls ui = fragment.controlsHelper;
            if (ui != null) {
                final View rootView = ui.rootView;
                if (rootView != null && rootView.getVisibility() == 0) {
                    visible = 1;
                }
            }
            if ((visible ^ 1) != 0) {
                final FullscreenControls value = (FullscreenControls) fragment.controlsLazy.getValue();
                value.getView().setVisibility(0);
            } else {
                final FullscreenControls ui2 = fragment.controlsHelper;
                if (ui2 != null) {
                    ui2.getView().setVisibility(8);
                }
            }
        } else {
            // With the overlay disabled, a tap only refreshes the cache.
            getComponent().getControls().cache.refresh();
        }
    }
}
