/*
 * Serves prepare requests from ExoPlayer's MediaSessionConnector by playing a single uri. Metadata
 * sent in the extras bundle under media_metadata becomes the description stored as the MediaItem
 * tag, and the item is loaded through a ProgressiveMediaSource built on the given DataSource
 * factory. Prepare by media id or search throws UnsupportedOperationException, and custom commands
 * are declined.
 */
package playback;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import android.os.ResultReceiver;
import android.support.v4.media.session.PlaybackStateCompat;


import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import range.Checks;

public final class PlaybackCommandHandler implements MediaSessionConnector.PlaybackPreparer {
    public final int type;
    /**
     * Must be an ExoPlayer, since onPrepareFromUri casts it to call setMediaSource.
     */
    public final Player player;
    /**
     * DataSource factory on which a new progressive media source factory is built for each uri.
     */
    public final DataSource.Factory mediaSource;

    public PlaybackCommandHandler(Player player, DataSource.Factory dataSourceFactory, int type) {
        this.type = type;
        if (type != 1) {
            Checks.checkNotNullParameter(player, "player");
            this.player = player;
            this.mediaSource = dataSourceFactory;
            return;
        }
        Checks.checkNotNullParameter(player, "player");
        this.player = player;
        this.mediaSource = dataSourceFactory;
    }

    /**
     * Replaces whatever the player held with one item for the uri and prepares it, leaving
     * playWhenReady to the caller; absent metadata gives a description titled with two dashes.
     */
    public final void onPrepareFromUri(Uri uri, Bundle bundle) {
        switch (this.type) {
            case 0:
            {
                Checks.checkNotNullParameter(uri, "uri");
                MediaMetadataCompat mediaMetadataCompat = null;
                if (bundle != null) {
                    mediaMetadataCompat = (MediaMetadataCompat) bundle.getParcelable("media_metadata");
                }
                MediaDescriptionCompat description;
                if (mediaMetadataCompat != null) {
                    description = mediaMetadataCompat.getDescription();
                } else {
                    description = new MediaDescriptionCompat.Builder().setTitle("--").build();
                }
                MediaItem.Builder itemBuilder = new MediaItem.Builder();
                itemBuilder.setTag(description);
                itemBuilder.setUri(uri);
                MediaItem mediaEntry = itemBuilder.build();
                MediaSource source = new ProgressiveMediaSource.Factory(this.mediaSource).createMediaSource(mediaEntry);
                ExoPlayer engine = (ExoPlayer) this.player;
                // setMediaSource replaces the player's playlist, so any earlier item is dropped
                // before prepare starts loading.
                engine.setMediaSource(source);
                engine.prepare();
                return;
            }
            default:
            {
                Checks.checkNotNullParameter(uri, "uri");
                MediaMetadataCompat mediaMetadataCompat = null;
                if (bundle != null) {
                    mediaMetadataCompat = (MediaMetadataCompat) bundle.getParcelable("media_metadata");
                }
                MediaDescriptionCompat description;
                if (mediaMetadataCompat != null) {
                    description = mediaMetadataCompat.getDescription();
                } else {
                    description = new MediaDescriptionCompat.Builder().setTitle("--").build();
                }
                MediaItem.Builder itemBuilder = new MediaItem.Builder();
                itemBuilder.setTag(description);
                itemBuilder.setUri(uri);
                MediaItem mediaEntry = itemBuilder.build();
                MediaSource source = new ProgressiveMediaSource.Factory(this.mediaSource).createMediaSource(mediaEntry);
                ExoPlayer engine = (ExoPlayer) this.player;
                engine.setMediaSource(source);
                engine.prepare();
                return;
            }
        }
    }

    /** Only uris are prepared: the session offers prepare and play from uri. */
    @Override
    public final long getSupportedPrepareActions() {
        return PlaybackStateCompat.ACTION_PREPARE_FROM_URI | PlaybackStateCompat.ACTION_PLAY_FROM_URI;
    }

    @Override
    public final void onPrepareFromUri(Uri uri, boolean playWhenReady, Bundle extras) {
        // Prepares first, then sets playWhenReady, so with true playback begins as soon as the
        // player is ready.
        onPrepareFromUri(uri, extras);
        this.player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public final void onPrepare(boolean playWhenReady) {
        // Re-prepares whatever media the player already holds, for example after a stop or an
        // error.
        this.player.setPlayWhenReady(playWhenReady);
        this.player.prepare();
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, boolean playWhenReady, Bundle extras) {
        // Media ids are not listed in getSupportedPrepareActions, matching this refusal.
        throw new UnsupportedOperationException("prepare from media id");
    }

    @Override
    public final void onPrepareFromSearch(String query, boolean playWhenReady, Bundle extras) {
        throw new UnsupportedOperationException("prepare from search");
    }

    @Override
    public final boolean onCommand(Player playerHandle, String str, Bundle extras, ResultReceiver cb) {
        switch (this.type) {
            case 0:
            {
                Checks.checkNotNullParameter(playerHandle, "player");
                Checks.checkNotNullParameter(str, "command");
                return false;
            }
            default:
            {
                Checks.checkNotNullParameter(playerHandle, "player");
                Checks.checkNotNullParameter(str, "command");
                return false;
            }
        }
    }
}
