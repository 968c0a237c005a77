/*
 * Exposes a FileViewerFragment through ViewerAdapterBase: the fragment serves as the view, a
 * FileViewerPresenter as the session owner, and the fragment's viewer MVP as the controls.
 */
package app.gesture;

import app.file.FileViewerPresenter;
import app.player.PlayerMvp;
import app.ads2.ViewerAdapterBase;
import app.ads2.ViewerFragmentView;
import app.ads2.ViewerSession;

public final class ActivityDelegate implements ViewerAdapterBase {

    /**
     * Built before the constructor body runs, so the presenter gets this delegate while host and
     * toolbar are still null.
     */
    public final FileViewerPresenter gestureHelper = new FileViewerPresenter(this);
    public final FileViewerFragment host;
    public final PlayerMvp toolbar;

    public ActivityDelegate(FileViewerFragment fileViewerFragment) {
        this.host = fileViewerFragment;
        this.toolbar = fileViewerFragment.getViewerMvp();
    }

    @Override
    public final ViewerFragmentView getPresenter() {
        return this.host;
    }

    @Override
    public final ViewerSession getOwner() {
        return this.gestureHelper;
    }

    @Override
    public final PlayerMvp getControls() {
        return this.toolbar;
    }
}
