/*
 * Seeds the test MediaStore with image, audio and video rows, grants the three media read
 * permissions, starts the app and asks SyncController for its three library sessions. Each
 * session's first cache is then read in iteration order, so the checks cover the sort as well as
 * the content uri and parent folder each row becomes.
 */
package app.media.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.provider.MediaStore;

import com.dravavel.fileall.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.SyncController;
import app.filelist.MediaRows;
import app.files.FileNode;
import app.files.MediaFile;
import app.session.Session;
import core.App;

/**
 * The started app's media libraries (SyncController's image, audio and video sessions, each a
 * MediaLoader over MediaStore): rows become files, sorted by name, with their content uri.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaListingTest {

    /**
     * Lists the first cache's node keys in the map's iteration order, which is the order the
     * library keeps.
     */
    private static List<String> names(Session session) {
        List<String> names = new ArrayList<>();
        for (Object node : session.getCache().firstCache.nodes.keySet()) {
            names.add(((FileNode) node).getPath());
        }
        return names;
    }

    private static File row(String kind, File file) throws Exception {
        file.getParentFile().mkdirs();
        file.createNewFile();
        // MediaRows.install must run before this; each call adds one row of the given kind for a
        // file that exists on disk.
        MediaRows.add(kind, file, 100L, 5000L);
        return file;
    }

    @Test
    public void imagesSongsAndVideosOfMediaStoreBecomeTheLibraries() throws Exception {
        Host.freshApp();
        File root = Host.prepare();
        MediaRows.install();
        row("images", new File(root, "DCIM/c.jpg"));
        row("images", new File(root, "DCIM/B.jpg"));
        row("images", new File(root, "Pictures/a.jpg"));
        row("audio", new File(root, "Music/s.mp3"));
        row("video", new File(root, "Movies/v.mp4"));
        // Granted before start, so the libraries may query MediaStore.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        Host.start();

        SyncController media = App.get().getFileModule();
        Session imageLibrary = media.enqueueImages(true);
        // The assertions below pin which rows each of these calls returns.
        Session songLibrary = media.enqueueFiles(true);
        Session videoLibrary = media.enqueueAudio(true);
        Host.settle();

        // Sorted by name whatever order MediaStore gave; each image keeps its content uri.
        assertEquals(Arrays.asList("a.jpg", "B.jpg", "c.jpg"), names(imageLibrary));
        MediaFile first = (MediaFile) imageLibrary.getCache().firstCache.nodes.keySet().iterator().next();
        // a.jpg, the third images row added, carries id 3; the sort ignores case, since plain
        // ordering would put B.jpg before a.jpg.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3), first.getContentUri());
        assertEquals(new File(root, "Pictures"), first.getParent().getFile());
        assertEquals(Arrays.asList("s.mp3"), names(songLibrary));
        assertEquals(Arrays.asList("v.mp4"), names(videoLibrary));
    }
}
