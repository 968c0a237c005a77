/*
 * Adapts an ImageViewerFragment to ViewerAdapterBase. The constructor stores the fragment and the
 * PlayerMvp that the fragment returns from getViewerMvp. The three getters return these two
 * objects and a PresenterHolder built with this provider.
 */
package app.ui.viewer;

import app.player.PlayerMvp;
import app.ads2.ViewerAdapterBase;
import app.ads2.ViewerFragmentView;
import app.ads2.ViewerSession;
import app.viewer.session.PresenterHolder;

public final class ComponentProvider implements ViewerAdapterBase {
    public final ImageViewerFragment activity;
    public final PlayerMvp adapter;
    /**
     * The field initializer runs before the constructor body, so PresenterHolder's constructor
     * sees activity and adapter still null.
     */
    public final PresenterHolder presenterHolder = new PresenterHolder(this);

    public ComponentProvider(ImageViewerFragment imageViewerFragment) {
        activity = imageViewerFragment;
        // The PlayerMvp is read once here, so getControls keeps returning this instance even if
        // the fragment later returns another.
        this.adapter = imageViewerFragment.getViewerMvp();
    }

    @Override // app.viewer.ViewerAdapterBase
    public final PlayerMvp getControls() {
        return this.adapter;
    }

    @Override // app.viewer.ViewerAdapterBase
    public final ViewerFragmentView getPresenter() {
        return this.activity;
    }

    @Override // app.viewer.ViewerAdapterBase
    public final ViewerSession getOwner() {
        return this.presenterHolder;
    }
}
