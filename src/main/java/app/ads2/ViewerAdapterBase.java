/*
 * Gives a viewer session its presenter view, player controls and owning session.
 */
package app.ads2;

import app.player.PlayerMvp;

public interface ViewerAdapterBase {
    ViewerFragmentView getPresenter();

    PlayerMvp getControls();

    ViewerSession getOwner();
}
