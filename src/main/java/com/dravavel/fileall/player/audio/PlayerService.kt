/*
 * Runs audio playback as a media browser service. onCreate builds an active MediaSessionCompat,
 * publishes its token, attaches a controller callback, and connects the lazily created ExoPlayer
 * to the session through a connector with a prepare handler and a queue navigator. Media button
 * intents from the notification reach the session through onStartCommand. Removing the task stops
 * the player and clears its items, and onDestroy deactivates and releases the session before
 * releasing the player.
 */
package com.dravavel.fileall.player.audio

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import compat.VersionCheck
import playback.MediaControllerCallback
import playback.NotificationFactory
import playback.PlaybackCommandHandler
import playback.PlaybackQueueNavigator
import playback.ServiceInitializer

class PlayerService : MediaBrowserServiceCompat() {

    /**
     * Both are set in onCreate, and any use before that throws.
     */
    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaController: MediaControllerCompat
    @JvmField
    var isForeground = false

    /**
     * Each helper is built by ServiceInitializer with this service and its own index on first
     * access; onCreate's first read of playerProvider creates the player.
     */
    val playerProvider = lazy(ServiceInitializer(this, 2))
    @JvmField
    val playerHelper = lazy(ServiceInitializer(this, 1))
    @JvmField
    val notificationHelper = lazy(ServiceInitializer(this, 0))

    val channelId = "FileAll"


    fun getPlayerHelper(): NotificationFactory {
        return playerHelper.value as NotificationFactory
    }

    override fun onCreate() {
        super.onCreate()
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val context = this
        // With no launch intent for the package, the session activity is null. FLAG_IMMUTABLE
        // exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
        val intent: PendingIntent? = if (launchIntent != null) PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            if (VersionCheck.isAtLeast(23)) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        ) else null
        val m = MediaSessionCompat(this, channelId)
        m.setSessionActivity(intent)
        m.isActive = true
        mediaSession = m
        val token: MediaSessionCompat.Token = m.sessionToken
        // MediaBrowserServiceCompat needs the token set here so that clients which connect receive
        // this session.
        sessionToken = token
        val session = mediaSession
        val sessionController = MediaControllerCompat(
            this,
            session
        )
        sessionController.registerCallback(MediaControllerCallback(1, this));
        mediaController = sessionController
        val connector = MediaSessionConnector(mediaSession)
        val controller = DefaultHttpDataSource.Factory();
        controller.setUserAgent(Util.getUserAgent(this, "fileall.audio.audioPlayer"));
        // DefaultDataSource hands network URIs to the HTTP factory, which sends the user agent set
        // above, and opens other kinds of URI itself.
        val first = DefaultDataSource.Factory(this, controller)
        val currentWindowTags = PlaybackCommandHandler((playerProvider.value as ExoPlayer), first, 0)
        val audioFocusPlayer = PlaybackQueueNavigator(mediaSession, 0)
        connector.setPlayer((playerProvider.value as ExoPlayer))
        // Swap in the new prepare and queue handlers: the connector removes the old one from its
        // command receivers first, and only a change of prepare handler rebuilds the playback state.
        connector.setPlaybackPreparer(currentWindowTags)
        connector.setQueueNavigator(audioFocusPlayer)
    }

    /**
     * The app's own clients browse media_root_id; any other client gets empty_root_id.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        return if (clientPackageName == packageName) BrowserRoot("media_root_id", null) else BrowserRoot("empty_root_id", null)
    }

    /** The notification's buttons arrive here through MediaButtonReceiver and go to the session. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stopping and clearing when the task is removed leaves no items queued in the player.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        val player = playerProvider.value as ExoPlayer
        player.stop()
        player.clearMediaItems()
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Every branch sends an empty list, so clients see no media items under either root or
        // under any other id.
        if (parentId == "media_root_id") {
            result.sendResult(mutableListOf())
        } else if (parentId == "empty_root_id") {
            result.sendResult(mutableListOf())
        } else {
            result.sendResult(mutableListOf())
        }
    }


    override fun onDestroy() {
        // The session is made inactive and released first, and the player is released after it.
        val m = mediaSession
        m.isActive = false;
        m.release();
        (playerProvider.value as ExoPlayer).release()
    }
}
