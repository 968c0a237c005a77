/*
 * The media viewer's shared state: the current item, the playing and immersive flags, and a lazily
 * created player. It also holds two lazily created metadata holders, one for music and one for
 * video. Two flags gate deferred playback: isActive for audio and isSeeking for video.
 * pendingDelete supports the delete permission prompt. Dependencies are taken from the App
 * singleton when the model is constructed. MediaPresenter, PlayerObserver and PlayerLoadObserver
 * read and write these fields directly.
 */
package app.media.player;

import android.app.Application;
import android.support.v4.media.MediaMetadataCompat;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.fileall.FileAll;

import app.cache.FileController;
import app.factory.StorageLoader;
import app.media.state.MediaMetadataHolder;
import app.viewmodel.BaseViewModel;

import callbacks.IndexedAction;

import media.result.DeleteResult;

import core.App;

import java.util.ArrayList;

import kotlin.Lazy;

import media.player.MediaSessionPlayer;

import playback.PlaybackController;

import range.Checks;

import app.injection.AppEvents;
import app.injection.ItemActions;
import app.injection.Services;

import videoviewer.VideoViewerItem;

import app.ads2.ViewerItem;

public final class PlayerViewModel extends BaseViewModel {
    public boolean initialized;
    /**
     * Set by playVideo with autoPlay true and cleared when resumeOrPlay pauses. While it is false,
     * playVideo with autoPlay false returns without playing.
     */
    public boolean isSeeking;
    /**
     * Holds the mini player's visibility as last set by setMiniPlayerVisible.
     */
    public boolean isBuffering;
    /**
     * Set by DeletePermissionCallback just before it launches a permission prompt.
     */
    public DeleteResult pendingDelete;
    public final Services services;
    public final AppEvents events;
    public final FileController optionManager;
    public final StorageLoader storageManager;
    public final ItemActions playerManager;
    public final ArrayList queue;
    public final MutableLiveData currentItem;
    public final MutableLiveData playingLiveData;
    public final Lazy playerLazy;
    public final Lazy viewModelLazy;
    /**
     * Starts true, so audio reached through a deferred playAudio call plays until something clears
     * this flag.
     */
    public boolean isActive;
    public final Lazy metadataHolder;

    public PlayerViewModel() {
        super();
        Application application = FileAll.instance;
        Services services = App.get().getHostRegistry();
        AppEvents events = App.get().getServices();
        FileController optionManager = App.get().getFileModule().getStore();
        StorageLoader storageManager = App.get().getAnalyticsModule();
        Checks.checkParameter(services, "services");
        Checks.checkParameter(events, "events");
        Checks.checkParameter(optionManager, "fileOptionManager");
        Checks.checkParameter(storageManager, "storageManager");
        this.services = services;
        this.events = events;
        this.optionManager = optionManager;
        this.storageManager = storageManager;
        this.playerManager = new ItemActions(this.services);
        this.queue = new ArrayList<>();
        this.currentItem = new MutableLiveData();
        MutableLiveData playing = new MutableLiveData();
        // Starts as FALSE, so isPlaying is false before the first toggle.
        playing.setValue(Boolean.FALSE);
        this.playingLiveData = playing;
        // The player is built on the first getPlayer call, not in the constructor.
        this.playerLazy = Checks.lazy(new IndexedAction(29, this));
        this.viewModelLazy = Checks.lazy(PlayerStateFactory.PrimaryState);
        this.isActive = true;
        this.metadataHolder = Checks.lazy(PlayerStateFactory.SecondaryState);
    }

    @Override
    public final void onCleared() {
        // Releases the item actions when the view model is cleared.
        this.playerManager.release();
    }

    /**
     * Returns true only when the current item is a video with audio info and the video holder is
     * not yet playable. In that case it copies the item's lazily built metadata into the holder.
     * Every other case changes nothing and returns false.
     */
    public final boolean loadMetadata() {
        ViewerItem viewerItem = (ViewerItem) this.currentItem.getValue();
        if (viewerItem instanceof VideoViewerItem) {
            VideoViewerItem videoViewerItem = (VideoViewerItem) viewerItem;
            if (videoViewerItem.item.getAudioInfo() != null) {
                Lazy metadataHolder = this.metadataHolder;
                if (!((MediaMetadataHolder) metadataHolder.getValue()).isPlayable()) {
                    ((MediaMetadataHolder) metadataHolder.getValue()).setMetadata((MediaMetadataCompat) videoViewerItem.lazyMetadata.getValue());
                    return true;
                }
            }
        }
        return false;
    }

    public final MediaSessionPlayer getPlayer() {
        return (MediaSessionPlayer) this.playerLazy.getValue();
    }

    public final VideoViewerItem getCurrentVideo() {
        ViewerItem viewerItem = (ViewerItem) this.currentItem.getValue();
        // Returns null for audio items, other items, or no item.
        return viewerItem instanceof VideoViewerItem ? (VideoViewerItem) viewerItem : null;
    }

    /** Whether the viewer is immersive (bars hidden); the pages follow it through setActive. */
    public final MutableLiveData stateLiveData = new MutableLiveData(Boolean.FALSE);

    /** The current item, as the pages observe it for their visibility. */
    public final MutableLiveData getDataLiveData() {
        return currentItem;
    }

    public final boolean isImmersive() {
        // Both null and FALSE count as not immersive.
        return Boolean.TRUE.equals(stateLiveData.getValue());
    }

    /** A tap shows or hides the fullscreen controls while the player is fullscreen. */
    public final boolean isOverlayEnabled() {
        return isPlaying();
    }

    /** The music service's controller, whose state and metadata the viewer observes. */
    public final PlaybackController getPlaybackController() {
        // Casts the lazily created player to MusicServiceBridge. Any other player type fails with
        // a ClassCastException.
        return ((playback.MusicServiceBridge) getPlayer()).playerHolder;
    }

    public final boolean isPlaying() {
        Boolean bool = (Boolean) this.playingLiveData.getValue();
        // An unset value reads as not playing.
        return bool == null ? false : bool.booleanValue();
    }
}
