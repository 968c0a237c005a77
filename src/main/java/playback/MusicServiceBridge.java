/*
 * Gives the app a MediaSessionPlayer facade over the audio PlayerService, reached through a
 * PlaybackController's MediaBrowserCompat. Its own lifecycle owner observes the controller's
 * connection and playback live data, so a track requested before connection is replayed once
 * connected and the current audio is dropped on stop. Play, pause and seek are ignored unless
 * playback is active and the browser is connected; release disconnects and moves the lifecycle to
 * DESTROYED, which also detaches both observers.
 */
package playback;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.dravavel.fileall.player.audio.PlayerService;

import render.Renderer;
import app.files.Linkable;
import media.player.MediaSessionPlayer;
import media.player.MediaConstants;
import range.Checks;
import support.ImageLoader;
import defaults.FileUtils;
import kotlin.Pair;

public final class MusicServiceBridge implements MediaSessionPlayer {
    public final PlaybackController playerHolder;
    /**
     * Lifecycle owner for both observers; LiveData delivers to them only while it is at least
     * started.
     */
    public final Renderer lifecycleRegistry = new Renderer();
    /**
     * Track and metadata held while the browser connects; replayed by the type-0 observer on
     * connection.
     */
    public Pair pendingTrack;
    /**
     * Last track handed to the session; cleared by the observer when the state becomes stopped.
     */
    public Linkable currentAudio;

    public MusicServiceBridge(Context context) {
        Checks.checkNotNullParameter(context, "context");

        this.playerHolder = new PlaybackController(context, new ComponentName(context, PlayerService.class));

        // Observa o estado de conexão do browser.
        LiveDataObserver connectionObserver = new LiveDataObserver(this, 0);
        // Type 1 falls into the observer's default branch, which handles playback state.
        LiveDataObserver playbackObserver = new LiveDataObserver(this, 1);

        ((MutableLiveData) this.playerHolder.connectedState).observe(this.lifecycleRegistry, connectionObserver);
        // Observa o estado de reprodução.

        ((MutableLiveData) this.playerHolder.playbackState).observe(this.lifecycleRegistry, playbackObserver);


        // Altera o estado do ciclo de vida.
        this.lifecycleRegistry.start();
    }

    @Override
    public final PlaybackStateCompat getPlaybackState() {
        return FileUtils.getPlaybackState(this);
    }

    /**
     * Hands out the metadata live data, which carries MediaMetadataCompat values.
     */
    @Override
    public final MutableLiveData getCurrentQueue() {
        return (MutableLiveData) this.playerHolder.metadataState;
    }

    /**
     * Hands out the playback state live data, so callers observe PlaybackStateCompat values here.
     */
    @Override
    public final MutableLiveData getQueueTitle() {
        return (MutableLiveData) this.playerHolder.playbackState;
    }

    @Override
    public final MediaMetadataCompat getMetadata() {
        return FileUtils.getMetadata(this);
    }

    public final void release() {
        PlaybackController playerHolder = this.playerHolder;
        ((MediaBrowserCompat) playerHolder.mediaBrowser).disconnect();
        // Reset so a later playTrack tries connect again.
        playerHolder.needsReconnect = false;

        LifecycleRegistry registry = this.lifecycleRegistry.getLifecycle();
        Checks.checkNotNullParameter(registry, "<this>");
        registry.setCurrentState(Lifecycle.State.DESTROYED);  // Destrói o ciclo de vida associado a esta instância.
    }
    /**
     * True for buffering (6), playing (3), paused (2), fast forwarding (4) and rewinding (5); in
     * every other state play, pause and seekTo do nothing.
     */
    public final boolean isPlaybackActive() {
        int state = FileUtils.getPlaybackState(this).getState();
        return state == 6 || state == 3 || state == 2 || FileUtils.getPlaybackState(this).getState() == 4 || FileUtils.getPlaybackState(this).getState() == 5;
    }

    /**
     * Starts a track, or queues it when the browser is not connected yet; only the latest queued
     * request survives because pendingTrack is overwritten.
     */
    public final void playTrack(Linkable linkable, MediaMetadataCompat mediaMetadataCompat) {
        Checks.checkNotNullParameter(linkable, "audio");
        Checks.checkNotNullParameter(mediaMetadataCompat, "mediaMetadata");
        PlaybackController playerHolder = this.playerHolder;
        // needsReconnect marks a connect already in flight, so repeated calls before onConnected
        // do not connect twice; connect throws IllegalStateException when the browser is not
        // disconnected, and the flag is rolled back then.
        if (!playerHolder.isConnected() && !playerHolder.isConnected() && !playerHolder.needsReconnect) {
            playerHolder.needsReconnect = true;
            try {
                ((MediaBrowserCompat) playerHolder.mediaBrowser).connect();
            } catch (IllegalStateException unused) {
                playerHolder.needsReconnect = false;
            }
        }
        // connect is asynchronous, so right after a first connect this is normally false and the
        // track falls through to pendingTrack.
        if (this.playerHolder.isConnected()) {
            if (this.playerHolder.isConnected()) {
                // Stops the previous item before the new uri is handed over.
                this.playerHolder.getTransportControls2().stop();
            }
            Uri uri = linkable.getUri();
            Bundle bundle = new Bundle(1);
            // DEFAULT_METADATA means no real metadata was supplied, so it is built from the
            // linkable instead.
            if (Checks.areEqual(mediaMetadataCompat, MediaConstants.DEFAULT_METADATA)) {
                bundle.putParcelable("media_metadata", ImageLoader.toMediaMetadata(linkable));
            } else {
                bundle.putParcelable("media_metadata", mediaMetadataCompat);
            }
            // The media_metadata key is read back by PlaybackCommandHandler.onPrepareFromUri.
            this.playerHolder.getTransportControls2().playFromUri(uri, bundle);
            this.currentAudio = linkable;
            return;
        }
        this.pendingTrack = new Pair(linkable, mediaMetadataCompat);
    }

    @Override
    public final void play() {
        if (isPlaybackActive()) {
            PlaybackController playerHolder = this.playerHolder;
            if (playerHolder.isConnected()) {
                playerHolder.getTransportControls2().play();
            }
        }
    }

    @Override
    public final void pause() {
        if (isPlaybackActive()) {
            PlaybackController playerHolder = this.playerHolder;
            if (playerHolder.isConnected()) {
                playerHolder.getTransportControls2().pause();
            }
        }
    }

    @Override
    public final void seekTo(long position) {
        if (isPlaybackActive()) {
            PlaybackController playerHolder = this.playerHolder;
            if (playerHolder.isConnected()) {
                playerHolder.getTransportControls2().seekTo(position);
            }
        }
    }
}
