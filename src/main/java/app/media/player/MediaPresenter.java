/*
 * This presenter drives the media viewer. When the current item changes, it plays audio through
 * the music service bridge or video through the player controller. It also toggles the controls
 * sheet and the mini player, starts deletes and hands the shown file to another app. All mutable
 * state lives in the fragment of the PlayerMvp and in its PlayerViewModel. The presenter itself
 * owns the observers that react to that state, a progress ticker and a bus listener. When a file's
 * link or audio info is not ready yet, a PlayerLoadObserver is attached to the dispatcher's
 * LiveData. That observer later calls playAudio or playVideo again with autoPlay false.
 * videoLoaded hands over from playVideo to the paused-state branch of PlayerObserver, which then
 * starts playback.
 */
package app.media.player;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import com.dravavel.fileall.FileAll;

import app.cache.BusListener;
import app.cache.SyncController;
import app.files.AudioItem;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.Linkable;
import app.player.MinimalPlayerViewHolder;
import app.player.PlayerMvp;
import app.player.PlayerViewHolder;
import app.player.ViewerFragment;

import audioviewer.AudioViewerItem;

import callbacks.IndexedAction;

import core.App;

import launch.ViewFinder;

import app.state5.CounterState;

import media.player.MediaConstants;
import media.player.MediaSessionPlayer;

import metadata.MetadataFactory;

import playback.MusicServiceBridge;
import playback.PlaybackController;

import app.util3.FileUtils;

import range.Checks;

import tasks.DeleteRunner;

import ticker.TickerPoster;

import app.player2.PlayerController;

import videoviewer.VideoViewerItem;

import app.ads2.ViewerItem;

import viewmodel.CountViewModel;

public final class MediaPresenter {
    /**
     * Set by playVideo right after prepareFromUri. PlayerObserver kind 2 clears it on the first
     * paused state and then calls play, so a freshly prepared video starts once.
     */
    public boolean videoLoaded;
    /**
     * Attached to a file's link state while the link is missing. It detaches itself on the first
     * non-null link.
     */
    public final PlayerLoadObserver audioLoadObserver;
    public final BusListener dialogObserver;
    public final SyncController fileManager;
    public final PlayerMvp mvp;
    /** The same player state holder, under the name the delete observer reads. */
    public final PlayerMvp view;
    public final PlayPauseAction playPauseAction;
    public final PlayerObserver playbackObserver;
    public final PlayerObserver progressObserver;
    public final TickerPoster progressTimer;
    public final PlayerObserver queueObserver;
    public final PlayerObserver stateObserver;
    public final PlayerObserver metadataObserver;
    public final PlayerLoadObserver videoLoadObserver;

    public MediaPresenter(PlayerMvp playerMvp) {
        Application application = FileAll.instance;
        SyncController syncController = App.get().getFileModule();
        Checks.checkParameter(playerMvp, "mvp");
        Checks.checkParameter(syncController, "fileManager");
        this.mvp = playerMvp;
        this.view = playerMvp;
        this.fileManager = syncController;
        this.playPauseAction = new PlayPauseAction(this);
        // The kind number selects the branch in PlayerObserver.onChanged: 0 for the current item,
        // 1 for music playback state, 2 for video playback state, 3 for music metadata and 4 for
        // video metadata.
        this.stateObserver = new PlayerObserver(this, 0);
        this.playbackObserver = new PlayerObserver(this, 1);
        this.progressObserver = new PlayerObserver(this, 2);
        this.metadataObserver = new PlayerObserver(this, 3);
        this.queueObserver = new PlayerObserver(this, 4);
        this.audioLoadObserver = new PlayerLoadObserver(0, this);
        this.videoLoadObserver = new PlayerLoadObserver(1, this);
        // PlayerObserver kind 2 posts this ticker while a video plays or buffers, and restarts it
        // on stopped, paused or none.
        this.progressTimer = new TickerPoster(new IndexedAction(28, this));
        this.dialogObserver = new BusListener(3, this);
    }

    /**
     * With autoPlay true, playAudio also sets isActive. With false, it plays only if isActive is
     * already set, so a deferred reload does not restart audio the user has stopped.
     */
    public final void playAudio(AudioViewerItem audioViewerItem, boolean autoPlay) {
        boolean shouldPlay;
        Checks.checkParameter(audioViewerItem, "audio");
        PlayerMvp playerMvp = this.mvp;
        if (autoPlay) {
            playerMvp.fragment.getPlayerViewModel().isActive = true;
            shouldPlay = true;
        } else {
            shouldPlay = playerMvp.fragment.getPlayerViewModel().isActive;
        }
        Linkable linkable = audioViewerItem.linkable;
        // With no link yet, audioLoadObserver is registered with the fragment as lifecycle owner
        // and the method returns. PlayerLoadObserver kind 0 calls back here once the link arrives.
        if (linkable.getLink() == null) {
            ViewerFragment viewerFragment = playerMvp.fragment;
            viewerFragment.getClass();
            CounterState fileLoad = this.fileManager.getDispatcher().getLinkState(linkable);
            PlayerLoadObserver playerLoadObserver = this.audioLoadObserver;
            fileLoad.secondaryData.observe(viewerFragment, playerLoadObserver);
            return;
        }
        if (shouldPlay) {
            MusicServiceBridge musicServiceBridge = (MusicServiceBridge) playerMvp.fragment.getPlayerViewModel().getPlayer();
            musicServiceBridge.getClass();
            Checks.checkParameter(linkable, "audio");
            // Resuming only happens for the same audio in the paused state (2), and only if the
            // controller is connected. Any other case, including a different track or the same
            // track stopped or already playing, goes to playTrack with the item's lazily built
            // metadata.
            if (Checks.areEqual(musicServiceBridge.currentAudio, linkable) && FileUtils.getPlaybackState(musicServiceBridge).getState() == 2) {
                if (FileUtils.getPlaybackState(musicServiceBridge).getState() == 2 || FileUtils.getPlaybackState(musicServiceBridge).getState() == 1) {
                    PlaybackController playbackController = musicServiceBridge.playerHolder;
                    if (playbackController.isConnected()) {
                        playbackController.getTransportControls2().play();
                    }
                }
            } else {
                MediaSessionPlayer player = playerMvp.fragment.getPlayerViewModel().getPlayer();
                MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) audioViewerItem.metadataLazy.getValue();
                ((MusicServiceBridge) player).playTrack(linkable, mediaMetadataCompat);
            }
        }
    }

    /**
     * Hands the current item's file to ViewFinder.openWith. When no item is shown, nothing
     * happens.
     */
    public final void showMediaInfo() {
        ViewerItem viewerItem = (ViewerItem) this.mvp.fragment.getPlayerViewModel().currentItem.getValue();
        if (viewerItem != null) {
            ViewFinder.openWith(this.mvp.fragment.requireActivity(), viewerItem.getFileNode());
        }
    }

    /** The file page's "Open with" button (ClickDispatcher's case 12): as showMediaInfo, the shown item goes to another app. */
    public final void close() {
        showMediaInfo();
    }

    public final void requestDelete(FileNode fileNode, DirectoryNode directoryNode, boolean forceDelete) {
        PlayerMvp playerMvp = this.mvp;
        // The file options store opens the file in its directory, and DeleteRunner runs that view
        // model with the fragment. DeleteRunner then calls the permission callback with the
        // result.
        CountViewModel countViewModelOpen = playerMvp.fragment.getPlayerViewModel().optionManager.open(fileNode, directoryNode);
        DeletePermissionCallback deletePermissionCallback = new DeletePermissionCallback(forceDelete, this);
        ViewerFragment viewerFragment = playerMvp.fragment;
        DeleteRunner deleteRunner = new DeleteRunner(countViewModelOpen, viewerFragment, deletePermissionCallback);
        viewerFragment.getClass();
        deleteRunner.run(viewerFragment);
    }

    /**
     * Acts only when the requested value differs from the current flag. Flipping the flag then
     * yields exactly the requested value. For example, a flag of false with playing true stores
     * true and updates the orientation with true.
     */
    public final void setPlayerFlag(boolean playing) {
        PlayerMvp playerMvp = this.mvp;
        if (playing != playerMvp.fragment.getPlayerViewModel().isPlaying()) {
            ViewerFragment viewerFragment = playerMvp.fragment;
            PlayerViewModel playerViewModel = viewerFragment.getPlayerViewModel();
            Boolean boolValueOf = Boolean.valueOf(!playerViewModel.isPlaying());
            playerViewModel.playingLiveData.setValue(boolValueOf);
            viewerFragment.updateOrientation(playerViewModel.isPlaying());
        }
    }

    /**
     * Showing creates the bottom sheet lazily if needed. Hiding only touches a holder that already
     * exists, so a hide before the first show creates nothing.
     */
    public final void setControlsVisible(boolean visible) {
        ViewerFragment viewerFragment = this.mvp.fragment;
        if (visible) {
            ((PlayerViewHolder) viewerFragment.bottomSheetLazy.getValue()).visibilityHelper.show();
        } else {
            PlayerViewHolder playerViewHolder = viewerFragment.bottomSheetHelper;
            if (playerViewHolder != null) {
                playerViewHolder.visibilityHelper.hide();
            }
        }
    }

    /**
     * Also records the visibility in the view model's isBuffering flag before the top sheet is
     * shown or hidden.
     */
    public final void setMiniPlayerVisible(boolean visible) {
        PlayerMvp playerMvp = this.mvp;
        playerMvp.fragment.getPlayerViewModel().isBuffering = visible;
        ViewerFragment viewerFragment = playerMvp.fragment;
        if (visible) {
            ((MinimalPlayerViewHolder) viewerFragment.topSheetLazy.getValue()).visibilityHelper.show();
        } else {
            MinimalPlayerViewHolder minimalPlayerViewHolder = viewerFragment.topSheetHelper;
            if (minimalPlayerViewHolder != null) {
                minimalPlayerViewHolder.visibilityHelper.hide();
            }
        }
    }

    /**
     * With autoPlay true, isSeeking is set. With false, the method returns unless isSeeking is
     * already set, mirroring isActive in playAudio.
     */
    public final void playVideo(VideoViewerItem videoViewerItem, boolean autoPlay) {
        Checks.checkParameter(videoViewerItem, "video");
        PlayerMvp playerMvp = this.mvp;
        if (autoPlay) {
            playerMvp.fragment.getPlayerViewModel().isSeeking = true;
        } else if (!playerMvp.fragment.getPlayerViewModel().isSeeking) {
            return;
        }
        PlayerController playerController = (PlayerController) playerMvp.getPlayerController();
        playerController.getClass();
        AudioItem audioItem = videoViewerItem.item;
        Checks.checkParameter(audioItem, "video");
        // Only the same item in the paused state (2) is resumed in place. Every other case falls
        // through to a fresh prepare, if the item has audio info.
        if (Checks.areEqual(playerController.currentItem, audioItem) && FileUtils.getPlaybackState(playerController).getState() == 2) {
            if (FileUtils.getPlaybackState(playerController).getState() == 2 || FileUtils.getPlaybackState(playerController).getState() == 1) {
                playerController.getTransport().play();
                return;
            }
            return;
        }
        // Without audio info nothing happens here. PlayerObserver registers videoLoadObserver for
        // that case and comes back through PlayerLoadObserver kind 1.
        if (audioItem.getAudioInfo() != null) {
            MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) videoViewerItem.lazyMetadata.getValue();
            Checks.checkParameter(mediaMetadataCompat, "mediaMetadata");
            playerController.getTransport().stop();
            Uri uri2 = audioItem.getUri();
            Bundle bundle = new Bundle(1);
            // The shared default metadata is replaced by metadata built from the item itself, so
            // the session never carries the placeholder.
            bundle.putParcelable("media_metadata", Checks.areEqual(mediaMetadataCompat, MediaConstants.DEFAULT_METADATA) ? MetadataFactory.fromVideo(audioItem) : mediaMetadataCompat);
            playerController.getTransport().prepareFromUri(uri2, bundle);
            playerController.currentItem = audioItem;
            // prepareFromUri alone does not start playback. This flag lets the paused-state
            // handler in PlayerObserver call play.
            this.videoLoaded = true;
        }
    }

    /**
     * Stops only the video controller. The music service bridge is not touched.
     */
    public final void stopPlayer() {
        ((PlayerController) this.mvp.getPlayerController()).getTransport().stop();
    }

    /**
     * While the video controller is playing (state 3), this pauses it and clears isSeeking, so
     * later deferred calls to playVideo do not restart it. Otherwise it replays the current item
     * with autoPlay true if that item is a video, and does nothing for other items.
     */
    public final void resumeOrPlay() {
        PlayerMvp playerMvp = this.mvp;
        PlayerController playerController = (PlayerController) playerMvp.getPlayerController();
        playerController.getClass();
        int state = FileUtils.getPlaybackState(playerController).getState();
        ViewerFragment viewerFragment = playerMvp.fragment;
        if (state == 3) {
            PlayerController playerController2 = (PlayerController) playerMvp.getPlayerController();
            playerController2.getClass();
            if (FileUtils.getPlaybackState(playerController2).getState() == 3) {
                playerController2.getTransport().pause();
            }
            viewerFragment.getPlayerViewModel().isSeeking = false;
            return;
        }
        ViewerItem viewerItem = (ViewerItem) viewerFragment.getPlayerViewModel().currentItem.getValue();
        if (viewerItem instanceof VideoViewerItem) {
            playVideo((VideoViewerItem) viewerItem, true);
        }
    }
}
