/*
 * Drives PlaybackCommandHandler.onPrepareFromUri against a real ExoPlayer. The handler sets a
 * media item for the uri and passes playWhenReady on. The item's tag is a MediaDescriptionCompat
 * built from the MediaMetadataCompat found under media_metadata in the extras, and it is titled --
 * when the extras are null.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackCommandHandlerTest {
    private ExoPlayer player;
    private PlaybackCommandHandler handler;

    @Before
    public void setUp() {
        Application context = RuntimeEnvironment.getApplication();
        player = new ExoPlayer.Builder(context).build();
        // The handler drives the player given here and takes its data sources from
        // DefaultDataSource.Factory.
        handler = new PlaybackCommandHandler(player, new DefaultDataSource.Factory(context), 0);
    }

    @After
    public void tearDown() {
        // Each test builds its own player, and releasing it here keeps its threads from outliving
        // the test.
        player.release();
    }

    private MediaDescriptionCompat preparedTag() {
        // The handler stores the description as the media item's local tag, so it is read back
        // from there.
        return (MediaDescriptionCompat) player.getCurrentMediaItem().localConfiguration.tag;
    }

    @Test
    public void playFromUriPreparesTheUriTaggedWithItsMetadata() {
        Uri uri = Uri.parse("file:///sdcard/Music/song.mp3");
        Bundle extras = new Bundle();
        extras.putParcelable("media_metadata",
                new MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song").build());

        // The true here is playWhenReady, checked below through getPlayWhenReady.
        handler.onPrepareFromUri(uri, true, extras);

        assertEquals(uri, player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals("Song", String.valueOf(preparedTag().getTitle()));
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void withoutMetadataTheItemIsTitledDashes() {
        // Null extras with playWhenReady false; only the fallback title is checked.
        handler.onPrepareFromUri(Uri.parse("file:///sdcard/Music/song.mp3"), false, null);

        assertEquals("--", String.valueOf(preparedTag().getTitle()));
    }
}
