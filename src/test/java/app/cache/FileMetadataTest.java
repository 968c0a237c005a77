package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.webkit.MimeTypeMap;

import com.dravavel.fileall.Host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.files.AudioItem;
import app.files.FileNode;
import app.files.ImageInfoHolder;
import app.files.Linkable;
import app.files.LocalDirectory;
import core.App;
import filemeta.AudioInfo;
import filemeta.Link;
import filemeta.Metadata;

/**
 * The started app's metadata states (CacheManager over StorageTaskRunner cases 1, 6 and 7): an
 * image's size from its bounds, a video's size and duration, a song's length and tags.
 */
@RunWith(RobolectricTestRunner.class)
public class FileMetadataTest {

    @Test
    public void imageVideoAndAudioFactsOfFilesOnTheStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.freshApp();
        File root = Host.prepare();
        try (FileOutputStream out = new FileOutputStream(new File(root, "p.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(root, "v.mp4").createNewFile();
        new File(root, "s.mp3").createNewFile();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        Host.start();
        LocalDirectory folder = new LocalDirectory(root, true);
        FileNode image = folder.getChild("p.png");
        FileNode video = folder.getChild("v.mp4");
        FileNode song = folder.getChild("s.mp3");
        DataSource videoSource = DataSource.toDataSource(app, video.getUri());
        ShadowMediaMetadataRetriever.addMetadata(videoSource, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(videoSource, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(videoSource, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        DataSource songSource = DataSource.toDataSource(app, song.getUri());
        ShadowMediaMetadataRetriever.addMetadata(songSource, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(songSource, MediaMetadataRetriever.METADATA_KEY_ARTIST, "Band");

        CacheManager cache = App.get().getFileModule().getDispatcher();
        Object imageFacts = cache.getImageState((ImageInfoHolder) image).resultData;
        Object videoFacts = cache.getAudioState((AudioItem) video).resultData;
        Object songFacts = cache.getLinkState((Linkable) song).resultData;
        Host.settle();

        Metadata size = (Metadata) ((androidx.lifecycle.LiveData) imageFacts).getValue();
        assertEquals(40, size.width);
        assertEquals(30, size.height);
        AudioInfo clip = (AudioInfo) ((androidx.lifecycle.LiveData) videoFacts).getValue();
        assertEquals(5000L, clip.duration);
        assertEquals(320, clip.width);
        assertEquals(240, clip.height);
        Link track = (Link) ((androidx.lifecycle.LiveData) songFacts).getValue();
        assertEquals(3000L, track.length);
        assertEquals("Band", track.artist);
        assertEquals("None", track.album);
    }
}
