package com.dravavel.fileall.player.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaController;

/**
 * The states the service's controller reports drive the notification, the foreground state and the
 * service's own stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerServiceTest {
    private PlayerService service;

    private ShadowMediaController serviceController;
    private ShadowMediaController sessionController;

    @Before
    public void setUp() {
        service = Robolectric.buildService(PlayerService.class).create().get();
        // Robolectric's framework controllers do not read the session: their shadows hold its metadata.
        serviceController = shadowOf((MediaController) service.mediaController.getMediaController());
        sessionController = shadowOf((MediaController) service.mediaSession.getController().getMediaController());
        MediaMetadata metadata = (MediaMetadata) new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song").build().getMediaMetadata();
        serviceController.setMetadata(metadata);
        sessionController.setMetadata(metadata);
    }

    private void setState(int state) {
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE)
                .setState(state, 0L, 1f).build();
        serviceController.setPlaybackState((PlaybackState) playbackState.getPlaybackState());
        sessionController.setPlaybackState((PlaybackState) playbackState.getPlaybackState());
        service.mediaSession.setPlaybackState(playbackState);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playingPostsTheForegroundNotificationWithPause() {
        setState(PlaybackStateCompat.STATE_PLAYING);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(40961);
        assertEquals("com.dravavel.fileall.AUDIO_NOW_PLAYING", notification.getChannelId());
        assertEquals(1, notification.actions.length);
        assertEquals("Pause", String.valueOf(notification.actions[0].title));
        assertEquals(40961, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(service.isForeground);
    }

    @Test
    public void pauseDetachesAndStopEndsTheService() {
        setState(PlaybackStateCompat.STATE_PLAYING);
        setState(PlaybackStateCompat.STATE_PAUSED);
        assertFalse(service.isForeground);
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Only a stop that leaves the foreground ends the service.
        setState(PlaybackStateCompat.STATE_PLAYING);
        setState(PlaybackStateCompat.STATE_STOPPED);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void playingStartsTheServiceAndListensForNoisyAudioUntilPaused() {
        setState(PlaybackStateCompat.STATE_PLAYING);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        assertTrue(noisyReceiverRegistered());

        setState(PlaybackStateCompat.STATE_PAUSED);
        assertFalse(noisyReceiverRegistered());
    }

    private static boolean noisyReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                return true;
            }
        }
        return false;
    }
}
