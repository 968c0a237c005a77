package app.player;

import app.media.player.MediaPresenter;

import app.player2.PlayerController;

import kotlin.Lazy;

import playercache.PlayerCache;

import range.Checks;

/**
 * Holds per-fragment player state; the video controller is built only on first use.
 */
public final class PlayerMvp {
    public final MediaPresenter bridge;
    public final ViewerFragment fragment;
    /** The same fragment, under the name the delete observer reads. */
    public final ViewerFragment host;
    public final PlayerCache cache;
    public final Lazy playerController;
    /** The presenter again, under the name the file page's "Open with" button reads (FileViewerComponent). */
    public final MediaPresenter presenter;

    public PlayerMvp(ViewerFragment fragment) {
        // The presenter gets this before the other fields are set, so it must not read them in its
        // constructor.
        this.bridge = new MediaPresenter(this);
        this.presenter = this.bridge;
        this.fragment = fragment;
        this.host = fragment;
        this.cache = new PlayerCache();
        this.playerController = Checks.lazy(new PlayerLazyInitializer(fragment, 2));
    }

    public final PlayerController getPlayerController() {
        return (PlayerController) this.playerController.getValue();
    }

    /** The video player, whose state and metadata the viewer observes. */
    public final PlayerController getPlaybackModel() {
        return getPlayerController();
    }
}
