/*
 * This action flips the viewer's playing flag and passes the new value to the fragment's
 * updateOrientation. MediaPresenter builds one instance of it. Unlike setPlayerFlag, it always
 * toggles.
 */
package app.media.player;

import actions.Action;

import app.player.PlayerMvp;

public final class PlayPauseAction implements Action {
    public final MediaPresenter presenter;

    public PlayPauseAction(MediaPresenter mediaPresenter) {
        this.presenter = mediaPresenter;
    }

    @Override
    public final void togglePlay() {
        PlayerMvp playerMvp = this.presenter.mvp;
        PlayerViewModel playerViewModel = playerMvp.fragment.getPlayerViewModel();
        Boolean boolValueOf = Boolean.valueOf(!playerViewModel.isPlaying());
        playerViewModel.playingLiveData.setValue(boolValueOf);
        boolean playing = playerViewModel.isPlaying();
        playerMvp.fragment.updateOrientation(playing);
    }
}
