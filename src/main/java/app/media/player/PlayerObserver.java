/*
 * A single Observer class whose kind selects which viewer signal it handles for one
 * MediaPresenter. Kind 0 handles the current item. Kind 1 handles playback states by pausing music
 * on an error. Kind 2 handles video controller states. Kind 3 handles music metadata, and the
 * default kind handles video metadata. Kind 0 switches modes: audio hides the mini player, stops
 * video and shows the controls sheet, while video hides the sheet, pauses music, shows the mini
 * player and then plays or waits for audio info. Kind 2 drives the progress ticker and consumes
 * the seekPending and videoLoaded flags set elsewhere. State numbers are PlaybackStateCompat
 * values: 0 none, 1 stopped, 2 paused, 3 playing, 6 buffering and 7 error.
 */
package app.media.player;

import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.Observer;

import app.files.AudioItem;
import app.files.Linkable;
import app.media.state.MediaMetadataHolder;
import app.player.PlayerMvp;
import app.player.ViewerFragment;

import audioviewer.AudioViewerItem;

import app.state5.ToggleCounterState;

import playback.MusicServiceBridge;
import playback.PlaybackController;

import app.util3.FileUtils;

import range.Checks;

import ticker.TickerPoster;

import app.player2.PlayerController;

import videoviewer.VideoViewerItem;

import app.ads2.ViewerItem;

public final class PlayerObserver implements Observer {
    public final int kind;
    public final MediaPresenter presenter;

    public PlayerObserver(MediaPresenter mediaPresenter, int kind) {
        this.kind = kind;
        this.presenter = mediaPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ViewerItem viewerItem = (ViewerItem) obj;
                Checks.checkParameter(this.presenter, "this$0");
                if (viewerItem instanceof AudioViewerItem) {
                    // Video is stopped and the sheet shown before audio starts. autoPlay false
                    // means the audio plays only when isActive is set.
                    this.presenter.setMiniPlayerVisible(false);
                    this.presenter.stopPlayer();
                    this.presenter.setControlsVisible(true);
                    this.presenter.playAudio((AudioViewerItem) viewerItem, false);
                    return;
                } else if (viewerItem instanceof VideoViewerItem) {
                    this.presenter.setControlsVisible(false);
                    PlayerMvp playerMvp = this.presenter.mvp;
                    MusicServiceBridge musicServiceBridge = (MusicServiceBridge) playerMvp.fragment.getPlayerViewModel().getPlayer();
                    musicServiceBridge.getClass();
                    // Music that is playing (3) is paused so it does not keep sounding under the
                    // video.
                    if (FileUtils.getPlaybackState(musicServiceBridge).getState() == 3) {
                        PlaybackController playbackController = musicServiceBridge.playerHolder;
                        if (playbackController.isConnected()) {
                            playbackController.getTransportControls2().pause();
                        }
                    }
                    this.presenter.setMiniPlayerVisible(true);
                    this.presenter.stopPlayer();
                    MediaMetadataHolder mediaMetadataHolder = (MediaMetadataHolder) playerMvp.fragment.getPlayerViewModel().metadataHolder.getValue();
                    VideoViewerItem videoViewerItem = (VideoViewerItem) viewerItem;
                    // The shared holder first gets the item's own stored metadata.
                    mediaMetadataHolder.setMetadata(videoViewerItem.metadata);
                    AudioItem audioItem = videoViewerItem.item;
                    ViewerFragment viewerFragment = playerMvp.fragment;
                    // Without audio info, videoLoadObserver is registered, and PlayerLoadObserver
                    // kind 1 later finishes the job this branch skips.
                    if (audioItem.getAudioInfo() == null) {
                        viewerFragment.getClass();
                        ToggleCounterState archiveLoad = this.presenter.fileManager.getDispatcher().getAudioState(audioItem);
                        PlayerLoadObserver playerLoadObserver = this.presenter.videoLoadObserver;
                        archiveLoad.secondaryData.observe(viewerFragment, playerLoadObserver);
                        return;
                    }
                    // loadMetadata's result is ignored here, so applyMetadata runs every time.
                    viewerFragment.getPlayerViewModel().loadMetadata();
                    viewerFragment.applyMetadata(mediaMetadataHolder);
                    // Consumed by kind 2 when the video first reports playing, to restore the
                    // saved position.
                    videoViewerItem.seekPending = true;
                    this.presenter.playVideo(videoViewerItem, false);
                    return;
                } else {
                    // Any other item, including null, hides both sheets and stops video.
                    this.presenter.setControlsVisible(false);
                    this.presenter.setMiniPlayerVisible(false);
                    this.presenter.stopPlayer();
                    return;
                }
            case 1:
                PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat) obj;
                Checks.checkParameter(this.presenter, "this$0");
                Checks.checkParameter(playbackStateCompat, "it");
                int state = playbackStateCompat.getState();
                // States 1, 2 and 3 are ignored here, and so is every other state except error
                // (7).
                if (state == 1 || state == 2 || state == 3) {
                    return;
                }
                if (state != 7) {
                    return;
                }
                PlayerMvp playerMvp2 = this.presenter.mvp;
                MusicServiceBridge musicServiceBridge2 = (MusicServiceBridge) playerMvp2.fragment.getPlayerViewModel().getPlayer();
                musicServiceBridge2.getClass();
                if (FileUtils.getPlaybackState(musicServiceBridge2).getState() == 3) {
                    PlaybackController playbackController2 = musicServiceBridge2.playerHolder;
                    if (playbackController2.isConnected()) {
                        playbackController2.getTransportControls2().pause();
                    }
                }
                // The error is reported for the music bridge's current audio, and only when there
                // is one.
                Linkable currentAudio = ((MusicServiceBridge) playerMvp2.fragment.getPlayerViewModel().getPlayer()).currentAudio;
                if (currentAudio != null) {
                    playerMvp2.fragment.showPlaybackError(currentAudio);
                    return;
                }
                return;
            case 2:
                PlaybackStateCompat playbackStateCompat2 = (PlaybackStateCompat) obj;
                Checks.checkParameter(this.presenter, "this$0");
                Checks.checkParameter(playbackStateCompat2, "it");
                TickerPoster ticker = this.presenter.progressTimer;
                PlayerMvp playerMvp3 = this.presenter.mvp;
                int state2 = playbackStateCompat2.getState();
                // Stopped (1): the ticker restarts and a pending seek is dropped. The saved
                // position is then checked against the duration.
                if (state2 == 1) {
                    ticker.restart();
                    VideoViewerItem currentVideo = playerMvp3.fragment.getPlayerViewModel().getCurrentVideo();
                    if (currentVideo != null) {
                        currentVideo.seekPending = false;
                    }
                    PlayerController playerController = (PlayerController) playerMvp3.getPlayerController();
                    playerController.getClass();
                    PlaybackStateCompat playbackState = FileUtils.getPlaybackState(playerController);
                    int currentState = playbackState.getState();
                    long position = playbackState.getPosition();
                    // While playing, extrapolate the position from the last update time and speed
                    long currentPosition = currentState == 3 ? (long) ((SystemClock.elapsedRealtime() - playbackState.getLastPositionUpdateTime()) * playbackState.getPlaybackSpeed() + position) : position;
                    PlayerController playerController2 = (PlayerController) playerMvp3.getPlayerController();
                    playerController2.getClass();
                    // Once the position reaches the duration, the saved position is reset to 0.
                    // For example, with a duration of 60000 ms and a position of 60000 ms, the
                    // next play starts from the beginning. With no current video, nothing is
                    // changed.
                    if (currentPosition < FileUtils.getMetadata(playerController2).getLong("android.media.metadata.DURATION") || currentVideo == null) {
                        return;
                    }
                    currentVideo.position = 0L;
                    return;
                }
                // Paused (2): videoLoaded is consumed once. play is called only while the
                // controller is paused or stopped, which starts a video just prepared by
                // playVideo.
                if (state2 == 2) {
                    ticker.restart();
                    if (this.presenter.videoLoaded) {
                        this.presenter.videoLoaded = false;
                        PlayerController playerController3 = (PlayerController) playerMvp3.getPlayerController();
                        playerController3.getClass();
                        if (FileUtils.getPlaybackState(playerController3).getState() != 2) {
                            if (FileUtils.getPlaybackState(playerController3).getState() != 1) {
                                return;
                            }
                        }
                        playerController3.getTransport().play();
                        return;
                    }
                    return;
                }
                // Playing (3) or buffering (6) keeps the ticker posting. Only playing consumes
                // seekPending.
                if (state2 == 3 || state2 == 6) {
                    ticker.post();
                    if (state2 == 3) {
                        VideoViewerItem currentVideo2 = playerMvp3.fragment.getPlayerViewModel().getCurrentVideo();
                        if (currentVideo2 != null && currentVideo2.seekPending) {
                            currentVideo2.seekPending = false;
                            long savedPosition = currentVideo2.position;
                            // A seek happens only for 0 < position < duration. For example, 30000
                            // ms against 60000 ms seeks to 30000. A position of 0, or one at or
                            // past the end, only clears the flag.
                            if (savedPosition > 0L) {
                                PlayerController playerController4 = (PlayerController) playerMvp3.getPlayerController();
                                playerController4.getClass();
                                if (savedPosition < FileUtils.getMetadata(playerController4).getLong("android.media.metadata.DURATION")) {
                                    long seekPosition = currentVideo2.position;
                                    ((PlayerController) playerMvp3.getPlayerController()).seekTo(seekPosition);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Error (7): the video is stopped and the error is shown for the controller's
                // current item, if there is one.
                if (state2 == 7) {
                    this.presenter.stopPlayer();
                    PlayerMvp playerMvp4 = this.presenter.mvp;
                    AudioItem audioItem2 = ((PlayerController) playerMvp4.getPlayerController()).currentItem;
                    if (audioItem2 != null) {
                        playerMvp4.fragment.showPlaybackError(audioItem2);
                        return;
                    }
                    return;
                }
                // None (0) restarts the ticker. Other states, such as 4, 5 or 8, are ignored.
                if (state2 != 0) {
                    return;
                }
                ticker.restart();
                return;
            case 3:
                MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) obj;
                Checks.checkParameter(this.presenter, "this$0");
                Checks.checkParameter(mediaMetadataCompat, "it");
                ((MediaMetadataHolder) this.presenter.mvp.fragment.getPlayerViewModel().viewModelLazy.getValue()).setMetadata(mediaMetadataCompat);
                return;
            default:
                MediaMetadataCompat mediaMetadataCompat2 = (MediaMetadataCompat) obj;
                Checks.checkParameter(this.presenter, "this$0");
                Checks.checkParameter(mediaMetadataCompat2, "it");
                PlayerMvp playerMvp5 = this.presenter.mvp;
                VideoViewerItem currentVideo3 = playerMvp5.fragment.getPlayerViewModel().getCurrentVideo();
                if (currentVideo3 != null) {
                    // The new metadata is kept on the current video and pushed into the shared
                    // holder. loadMetadata afterwards only overwrites the holder if it still is
                    // not playable.
                    currentVideo3.metadata = mediaMetadataCompat2;
                }
                ViewerFragment viewerFragment3 = playerMvp5.fragment;
                ((MediaMetadataHolder) viewerFragment3.getPlayerViewModel().metadataHolder.getValue()).setMetadata(mediaMetadataCompat2);
                viewerFragment3.getPlayerViewModel().loadMetadata();
                return;
        }
    }
}
