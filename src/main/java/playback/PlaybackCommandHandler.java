package playback;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import source.MediaSource;
import source.MediaSourceFactory;

import platform.AndroidCompat;
import platform.MediaItemBuilder;

import datasource.DataSourceFactory;
import datasource.DataSourceFactoryImpl;

import db.CommandHandler;

import range.Checks;

import engine.MediaEntry;
import engine.PlaybackEngine;
import engine.PlaybackEngineImpl;
import engine.PlayerHandle;

/**
 * Prepares playback from a URI; types 0 and other currently run identical code.
 */
public final class PlaybackCommandHandler implements CommandHandler {
    public final int type;
    public final PlaybackEngine player;
    public final DataSourceFactory mediaSource;

    /**
     * Both branches store the same fields; type only selects a switch branch later.
     */
    public PlaybackCommandHandler(PlaybackEngine player, DataSourceFactoryImpl dataSourceFactory, int type) {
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

    public final void onPrepareFromUri(Uri uri, Bundle bundle) {
        switch (this.type) {
            case 0:
            {
                Checks.checkNotNullParameter(uri, "uri");
                MediaMetadataCompat mediaMetadataCompat = null;
                // Metadata comes from the bundle's parcelable when present; otherwise a
                // description titled "--" is used so the item always has a tag.
                if (bundle != null) {
                    mediaMetadataCompat = (MediaMetadataCompat) AndroidCompat.readParcelable(bundle);
                }
                MediaDescriptionCompat description;
                if (mediaMetadataCompat != null) {
                    description = mediaMetadataCompat.b();
                } else {
                    description = new MediaDescriptionCompat(null, "--", null, null, null, null, null, null);
                }
                MediaItemBuilder itemBuilder = new MediaItemBuilder();
                itemBuilder.tag = description;
                itemBuilder.uri = uri;
                MediaEntry mediaEntry = itemBuilder.build();
                MediaSource source = new MediaSourceFactory(this.mediaSource).createMediaSource(mediaEntry);
                PlaybackEngineImpl engine = (PlaybackEngineImpl) this.player;
                // The source must be set before prepare so the engine loads this URI.
                engine.setMediaSource(source);
                engine.prepare();
                return;
            }
            default:
            {
                Checks.checkNotNullParameter(uri, "uri");
                MediaMetadataCompat mediaMetadataCompat = null;
                if (bundle != null) {
                    mediaMetadataCompat = (MediaMetadataCompat) AndroidCompat.readParcelable(bundle);
                }
                MediaDescriptionCompat description;
                if (mediaMetadataCompat != null) {
                    description = mediaMetadataCompat.b();
                } else {
                    description = new MediaDescriptionCompat(null, "--", null, null, null, null, null, null);
                }
                MediaItemBuilder itemBuilder = new MediaItemBuilder();
                itemBuilder.tag = description;
                itemBuilder.uri = uri;
                MediaEntry mediaEntry = itemBuilder.build();
                MediaSource source = new MediaSourceFactory(this.mediaSource).createMediaSource(mediaEntry);
                PlaybackEngineImpl engine = (PlaybackEngineImpl) this.player;
                engine.setMediaSource(source);
                engine.prepare();
                return;
            }
        }
    }

    @Override
    public final void onCommand(PlayerHandle playerHandle, String str) {
        switch (this.type) {
            case 0:
            {
                Checks.checkNotNullParameter(playerHandle, "player");
                Checks.checkNotNullParameter(str, "command");
                return;
            }
            default:
            {
                Checks.checkNotNullParameter(playerHandle, "player");
                Checks.checkNotNullParameter(str, "command");
                return;
            }
        }
    }
}
