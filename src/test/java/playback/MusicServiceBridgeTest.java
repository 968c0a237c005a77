/*
 * Plays a generated WAV through MusicServiceBridge in a real PlayerService built by Robolectric,
 * with SessionService routing the session's controller traffic. At each step the test checks the
 * session state, the notification posted under 40961, the service's foreground flag and whether an
 * ACTION_AUDIO_BECOMING_NOISY receiver is registered. Every wait goes through await, so the steps
 * must run in order, each starting from the state the previous one left.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.dravavel.fileall.player.audio.PlayerService;
import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.files.LocalFile;
import media.player.MediaConstants;

/**
 * The viewer's music bridge plays a file in PlayerService: its media browser connects, the session
 * prepares the file in ExoPlayer, and the service's notification, foreground state and noisy receiver
 * follow the session through pause, the noisy pause, stop and the task's removal.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceBridgeTest {
    /**
     * Both the bridge's context and the source of shadow state: bound and started services and
     * registered receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set at the start of the test method; await reads its player and session, so it must exist
     * before any wait.
     */
    private PlayerService service;

    /** Ten seconds of 8 kHz mono silence as a WAV file. */
    static File wav(File dir) throws IOException {
        // 80000 samples at 8000 Hz make ten seconds; each 16-bit mono sample takes 2 bytes, giving
        // a 160000-byte data chunk after a 44-byte header.
        int samples = 80000;
        ByteBuffer out = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8, that is 36 plus the data. The fmt chunk gives
        // PCM format 1, one channel, 8000 Hz, a byte rate of 16000 (8000 × 2), block align 2 and
        // 16 bits. The sample bytes stay zero.
        out.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        File file = new File(dir, "song.wav");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.array());
        }
        return file;
    }

    /**
     * Steps the player's thread and the main looper 10 ms at a time (the loader reads the file in real
     * time) until the session is in state. Robolectric's audio track takes any amount at once, so the
     * player's thread runs only here: the file would otherwise play to its end at once.
     */
    private void await(int state) throws InterruptedException {
        // Pausing the playback looper means its messages run only when this loop idles it.
        Looper playback = ((ExoPlayer) service.getPlayerProvider().getValue()).getPlaybackLooper();
        shadowOf(playback).pause();
        // 500 steps of 10 ms cap the wait at five seconds of main-looper time before the final
        // assertion fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Checked before the player is stepped, so the loop stops on the first step that
            // reaches the state without advancing playback further.
            if (service.mediaSession.getController().getPlaybackState().getState() == state) {
                break;
            }
            shadowOf(playback).idle();
            // A short real pause lets the loader's thread make progress between steps.
            Thread.sleep(2);
        }
        assertEquals(state, service.mediaSession.getController().getPlaybackState().getState());
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 40961 is the id the service posts its notification under; the foreground id assertion
        // below shows the same value.
        return shadowOf(manager).getNotification(40961);
    }

    @Test
    public void playsTheFileInTheServiceThroughPauseTheNoisyPauseStopAndTaskRemoval() throws Exception {
        // create runs onCreate only; binding and starting are done by hand below.
        service = Robolectric.buildService(PlayerService.class).create().get();
        // The binding the system makes for the browser's bindService, and the session service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Must come after create, because it rewires the session and controllers that onCreate
        // made, and before the bridge sends any command.
        SessionService.join(service);
        LocalFile song = new LocalFile(wav(app.getFilesDir()));
        MusicServiceBridge bridge = new MusicServiceBridge(app);

        // Asked for before the browser is connected: queued, then played from the file's uri.
        bridge.playTrack(song, MediaConstants.DEFAULT_METADATA);
        // Until the browser connects, the track waits as the first element of pendingTrack; once
        // connected and playing, pendingTrack is null and currentAudio holds it.
        assertSame(song, bridge.pendingTrack.getFirst());
        await(PlaybackStateCompat.STATE_PLAYING);
        assertEquals("media_root_id", ((MediaBrowserCompat) bridge.playerHolder.mediaBrowser).getRoot());
        assertNull(bridge.pendingTrack);
        assertSame(song, bridge.currentAudio);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, bridge.getPlaybackState().getState());
        assertEquals("com.dravavel.fileall.AUDIO_NOW_PLAYING", notification().getChannelId());
        assertEquals("song.wav", String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Pause", String.valueOf(notification().actions[0].title));
        assertEquals(40961, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(service.isForeground);
        assertTrue(noisyReceiverRegistered());

        // The notification's Pause: MediaButtonReceiver starts the service with the button, which the
        // system hands to onStartCommand (the service started itself too when playing began).
        notification().actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Skips the service's own earlier start intents until the media-button one, checking that
        // each one targets PlayerService.
        do {
            started = shadowOf(app).getNextStartedService();
            assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        } while (!Intent.ACTION_MEDIA_BUTTON.equals(started.getAction()));
        // Delivered as the system would deliver it, with startId 1.
        service.onStartCommand(started, 0, 1);
        await(PlaybackStateCompat.STATE_PAUSED);
        // Pausing drops the foreground state and unregisters the noisy receiver, which is why
        // playback resumes before the noisy broadcast below.
        assertFalse(service.isForeground);
        assertFalse(noisyReceiverRegistered());
        assertEquals("Play", String.valueOf(notification().actions[0].title));

        // Played again, the audio becoming noisy (headphones unplugged) pauses it.
        bridge.play();
        await(PlaybackStateCompat.STATE_PLAYING);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        await(PlaybackStateCompat.STATE_PAUSED);
        // A noisy pause only pauses; unlike the stop below, the service does not stop itself.
        assertFalse(shadowOf(service).isStoppedBySelf());

        // A stop while playing (the viewer deleting the playing file) ends the service.
        bridge.play();
        await(PlaybackStateCompat.STATE_PLAYING);
        // The stop travels through the controller binder that SessionService replaced, reaching
        // the session's onStop.
        bridge.playerHolder.getTransportControls2().stop();
        await(PlaybackStateCompat.STATE_NONE);
        assertFalse(service.isForeground);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Played again, the app's task swiped away stops and resets the player.
        bridge.playTrack(song, MediaConstants.DEFAULT_METADATA);
        await(PlaybackStateCompat.STATE_PLAYING);
        // An empty Intent is enough here; the test checks only the state and the player
        // afterwards.
        service.onTaskRemoved(new Intent());
        await(PlaybackStateCompat.STATE_NONE);
        // Zero media items shows that the player was reset, not only stopped.
        assertEquals(0, ((ExoPlayer) service.getPlayerProvider().getValue()).getMediaItemCount());

        bridge.release();
        // After release, the bridge's media browser is no longer connected.
        assertFalse(bridge.playerHolder.isConnected());
    }

    private boolean noisyReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                return true;
            }
        }
        return false;
    }
}
