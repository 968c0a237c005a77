package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.dravavel.fileall.player.audio.PlayerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.files.LocalFile;
import media.player.MediaConstants;

/** The viewer's music bridge reaches PlayerService through its media browser. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceBridgeTest {

    /** A tenth of a second of 8 kHz mono silence as a WAV file. */
    static File wav(File dir) throws IOException {
        int samples = 800;
        ByteBuffer out = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        File file = new File(dir, "song.wav");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(out.array());
        }
        return file;
    }

    @Test
    public void aTrackAskedBeforeTheConnectionIsSentOnceConnectedAndAStopClearsIt() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // The binding the system makes for the browser's bindService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        LocalFile song = new LocalFile(wav(app.getFilesDir()));
        MusicServiceBridge bridge = new MusicServiceBridge(app);

        bridge.playTrack(song, MediaConstants.DEFAULT_METADATA);
        assertFalse(bridge.playerHolder.isConnected());
        assertSame(song, bridge.pendingTrack.getFirst());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bridge.playerHolder.isConnected());
        assertEquals("media_root_id", ((MediaBrowserCompat) bridge.playerHolder.mediaBrowser).getRoot());
        assertSame(song, bridge.currentAudio);
        assertNull(bridge.pendingTrack);

        // The service's session state reaches the bridge; a stop leaves no current track.
        service.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1f).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, bridge.getPlaybackState().getState());
        service.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_STOPPED, 0L, 1f).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(bridge.currentAudio);

        bridge.release();
        assertFalse(bridge.playerHolder.isConnected());
    }
}
