package com.dravavel.fileall.player.audio

import android.app.PendingIntent
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.z_2
import browser.BrowserService
import browser.LoadResult
import compat.VersionCheck
import datasource.HttpSourceFactory
import datasource.SourceFactory
import db.SessionConnector
import playback.PlayerHelper
import playback.PrepareCallback
import playback.QueueCallback
import playback.ServiceInitializer
import playback.SessionCallback
import player.AudioPlayer
import player.PlayerBase
import player.PlayerImpl
import playerutil.PlayerUtils
import support.SessionHandle

class PlayerService : BrowserService() {

    lateinit var mediaSession: SessionHandle
    lateinit var mediaSessionConnector: SessionHandle
    var isForeground = false

    val playerProvider = lazy(ServiceInitializer(this, 2))
    val playerHelper = lazy(ServiceInitializer(this, 1))
    val notificationHelper = lazy(ServiceInitializer(this, 0))

    val channelId = "FileAll"


    fun currentHelper(): PlayerHelper {
        return playerHelper.value as PlayerHelper
    }

    override fun onCreate() {
        super.onCreate()
        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val context = this
        // The launch intent may be absent, so the session can end up with no activity to open.
        // FLAG_IMMUTABLE is added from API 23 on, where it exists.
        val intent: PendingIntent? = if (launchIntent != null) PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            if (VersionCheck.isAtLeast(23)) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        ) else null
        val m = SessionHandle(this, channelId)
        (m.sessionImpl as z_2).e(intent)
        m.setActive(true)
        mediaSession = m
        val token: MediaSessionCompat.Token? = (m.sessionImpl as z_2).b();
        // The browser service allows its session token to be set only once; a second set throws.
        requireNotNull(token) { "Session token may not be null" }
        if (sessionToken != null) {
            error("The session token has already been set")
        }
        sessionToken = token;
        impl.setSessionToken(token)
        val session = mediaSession
        val sessionController = SessionHandle(
            this,
            session
        )
        sessionController.addCallback(SessionCallback(1, this));
        mediaSessionConnector = sessionController
        val db = SessionConnector.shared;
        val connector = SessionConnector(mediaSession)
        val controller = HttpSourceFactory();
        controller.userAgent = PlayerUtils.buildUserAgent(this, "fileall.audio.audioPlayer");
        val first = SourceFactory(this, controller)
        val currentWindowTags = PrepareCallback((playerProvider.value as AudioPlayer), first, 0)
        val audioFocusPlayer = QueueCallback(mediaSession, 0)
        connector.attachPlayer((playerProvider.value as AudioPlayer))
        // Swap in the new prepare and queue handlers
        val c = connector;
        val d = c.prepareHandler;
        // Replacing the old prepare handler removes it from the command receivers first, so
        // commands never reach both handlers; the contains checks keep either one from being added
        // twice.
        if (d !== currentWindowTags) {
            if (d != null) {
                c.commandReceivers.remove(d)
            }
            c.prepareHandler = currentWindowTags
            if (!c.commandReceivers.contains(currentWindowTags)) c.commandReceivers.add(currentWindowTags)
            // Only a change of prepare handler rebuilds the playback state; swapping the queue
            // handler does not.
            c.invalidateState()
        }
        if (c.queueHandler !== audioFocusPlayer) {
            val k = c.queueHandler;
            if (k != null) {
                c.commandReceivers.remove(k)
            }
            c.queueHandler = audioFocusPlayer;
            if (!c.commandReceivers.contains(audioFocusPlayer)) c.commandReceivers.add(audioFocusPlayer)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Stops and resets the player when the app's task is swiped away, so playback does not
        // outlive the user interface.
        val player = playerProvider.value as AudioPlayer
        (player as PlayerImpl).stopAll()
        (player as PlayerBase).reset()
    }

    /**
     * Every parent id, known or not, gets an empty list; a result is always delivered so the
     * browser client is never left waiting.
     */
    override fun onLoadChildren(parentId: String, result: LoadResult) {
        if (parentId == "media_root_id") {
            result.deliver(emptyList())
        } else if (parentId == "empty_root_id") {
            result.deliver(emptyList())
        } else {
            result.deliver(emptyList())
        }
    }


    override fun onDestroy() {
        // super.onDestroy is not called here; the session is deactivated before it is released.
        val m = mediaSession
        m.setActive(false);
        m.release();
    }
}
