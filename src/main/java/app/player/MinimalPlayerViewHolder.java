/*
 * Control bar for video playback, inflated from the video controls stub. It finds the play,
 * rewind, forward, position, duration, seek bar and background views and exposes them to
 * BasePlayerControls through the overridden getters. Unlike the audio holder, it is driven by the
 * lazily built PlayerController and uses PlayerLayoutHelper variant 1. Its play button goes
 * straight to the presenter's resumeOrPlay.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravavel.fileall.R;

import uikit.VisibilityHelper;

import app.player.ui.BasePlayerControls;

import app.media.player.MediaPresenter;
import app.media.player.PlayerViewModel;

import views.ViewFinder;

import range.Checks;

public final class MinimalPlayerViewHolder extends BasePlayerControls {
    public final PlayerMvp mvp;
    public final ImageView playOrPauseView;
    public final ImageView fastRewindView;
    public final ImageView fastForwardView;
    public final TextView positionView;
    public final TextView durationView;
    public final SeekBar seekBar;
    public final View background;
    public final VisibilityHelper visibilityHelper;

    public MinimalPlayerViewHolder(PlayerMvp mvp, View view) {
        // The controller is read from mvp inside the super call, which runs before checkParameter,
        // so mvp is dereferenced there first.
        super(view, mvp.getPlayerController(), new PlayerLayoutHelper(mvp.getPlayerController(), 1), mvp.fragment);
        Checks.checkParameter(mvp, "mvp");
        ViewerFragment fragment = mvp.fragment;
        this.mvp = mvp;
        this.playOrPauseView = (ImageView) ViewFinder.findView(this, R.id.playOrPauseView);
        this.fastRewindView = (ImageView) ViewFinder.findView(this, R.id.fastRewindView);
        this.fastForwardView = (ImageView) ViewFinder.findView(this, R.id.fastForwardView);
        this.positionView = (TextView) ViewFinder.findView(this, R.id.positionView);
        this.durationView = (TextView) ViewFinder.findView(this, R.id.durationView);
        this.seekBar = (SeekBar) ViewFinder.findView(this, R.id.seekBar);
        // Only this holder has a background view; getBackgroundView returns it.
        this.background = ViewFinder.findView(this, R.id.background);
        this.visibilityHelper = new VisibilityHelper(view);
        // Called only after every view field is assigned, so each getter returns its found view
        // rather than an unset field.
        bindControls();
        PlayerViewModel vm = fragment.getPlayerViewModel();
        // Initial visibility follows whether the view model is playing and the fragment's
        // dark-mode setting.
        updateVisibility(vm.isPlaying(), fragment.isDarkMode());
    }

    @Override
    public final View getBackgroundView() {
        return this.background;
    }

    @Override
    public final TextView getRemainingView() {
        // The duration view doubles as the remaining-time view.
        return this.durationView;
    }

    @Override
    public final ImageView getNextView() {
        return this.fastForwardView;
    }

    @Override
    public final ImageView getPrevView() {
        return this.fastRewindView;
    }

    @Override
    public final ImageView getPlayView() {
        return this.playOrPauseView;
    }

    @Override
    public final TextView getPositionView() {
        return this.positionView;
    }

    @Override
    public final SeekBar getSeekBar() {
        return this.seekBar;
    }

    @Override
    public final void togglePlayback() {
        MediaPresenter mediaPresenter = this.mvp.bridge;
        // No state check here: the presenter decides between resuming and starting playback.
        mediaPresenter.resumeOrPlay();
    }
}
