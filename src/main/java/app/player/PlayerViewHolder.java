/*
 * Audio control bar, inflated from the audio controls stub. It finds the play, rewind, forward,
 * position, duration, title and seek bar views and exposes them to BasePlayerControls through the
 * overridden getters. Unlike the minimal holder, it is driven by the view model's player and uses
 * PlayerLayoutHelper variant 0. Its play button reads the music service's playback state: in state
 * 3 it pauses and marks the view model inactive, and otherwise it plays the current item if that
 * item is an AudioViewerItem.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravavel.fileall.R;

import app.ads2.ViewerItem;

import uikit.VisibilityHelper;

import audioviewer.AudioViewerItem;

import app.media.player.MediaPresenter;
import app.media.player.PlayerViewModel;

import app.player.ui.BasePlayerControls;

import playback.MusicServiceBridge;

import playback.PlaybackController;

import views.ViewFinder;

import range.Checks;

import app.util3.FileUtils;

public final class PlayerViewHolder extends BasePlayerControls {
    public final PlayerMvp mvp;
    public final ImageView playOrPauseView;
    public final ImageView fastRewindView;
    public final ImageView fastForwardView;
    public final TextView positionView;
    public final TextView durationView;
    public final TextView titleView;
    public final SeekBar seekBar;
    public final VisibilityHelper visibilityHelper;

    public PlayerViewHolder(PlayerMvp mvp, View view) {
        // The player passed here comes from the view model, and togglePlayback later casts that
        // same player to MusicServiceBridge, so it must have that type.
        super(view, mvp.fragment.getPlayerViewModel().getPlayer(), new PlayerLayoutHelper(mvp.fragment.getPlayerViewModel().getPlayer(), 0), mvp.fragment);
        Checks.checkParameter(mvp, "mvp");
        ViewerFragment fragment = mvp.fragment;
        this.mvp = mvp;
        this.playOrPauseView = (ImageView) ViewFinder.findView(this, R.id.playOrPauseView);
        this.fastRewindView = (ImageView) ViewFinder.findView(this, R.id.fastRewindView);
        this.fastForwardView = (ImageView) ViewFinder.findView(this, R.id.fastForwardView);
        this.positionView = (TextView) ViewFinder.findView(this, R.id.positionView);
        this.durationView = (TextView) ViewFinder.findView(this, R.id.durationView);
        this.titleView = (TextView) ViewFinder.findView(this, R.id.titleView);
        this.seekBar = (SeekBar) ViewFinder.findView(this, R.id.seekBar);
        this.visibilityHelper = new VisibilityHelper(view);
        // Runs after every view field is assigned, so each getter returns its found view.
        bindControls();
        PlayerViewModel vm = fragment.getPlayerViewModel();
        // Initial state mirrors whether the view model is playing and the fragment's dark mode.
        updateVisibility(vm.isPlaying(), fragment.isDarkMode());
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
    public final TextView getTitleView() {
        return this.titleView;
    }

    @Override
    public final void togglePlayback() {
        MediaPresenter bridge = this.mvp.bridge;
        PlayerMvp playerMvp = bridge.view;
        MusicServiceBridge service = (MusicServiceBridge) playerMvp.fragment.getPlayerViewModel().getPlayer();
        int state = FileUtils.getPlaybackState(service).getState();
        ViewerFragment fragment = playerMvp.fragment;
        // State 3: pause the running playback; otherwise start the current audio item.
        if (state == 3) {
            // The state is read again from a fresh service reference, and pause is sent only while
            // the holder is connected; isActive is cleared even when the holder is disconnected.
            MusicServiceBridge service2 = (MusicServiceBridge) fragment.getPlayerViewModel().getPlayer();
            if (FileUtils.getPlaybackState(service2).getState() == 3) {
                PlaybackController playerHolder = service2.playerHolder;
                if (playerHolder.isConnected()) {
                    playerHolder.getTransportControls2().pause();
                }
            }
            PlayerViewModel vm = fragment.getPlayerViewModel();
            vm.isActive = false;
            return;
        }
        ViewerItem value = (ViewerItem) fragment.getPlayerViewModel().currentItem.getValue();
        // In any other state, a null or non-audio current item leaves the click with no effect;
        // the true argument is passed to playAudio as is.
        if (value instanceof AudioViewerItem) {
            bridge.playAudio((AudioViewerItem) value, true);
        }
    }
}
