package app.media.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dravavel.fileall.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.SyncController;
import app.files.FileNode;
import app.files.MediaFile;
import app.session.Session;
import core.App;

/**
 * The started app's media libraries (SyncController's image, audio and video sessions, each a
 * MediaLoader over MediaStore): rows become files, sorted by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaListingTest {

    /** MediaStore as a device has it: the rows inserted per table, answered in the asked columns. */
    public static final class FakeMediaStore extends ContentProvider {
        final List<ContentValues> images = new ArrayList<>();
        final List<ContentValues> audio = new ArrayList<>();
        final List<ContentValues> video = new ArrayList<>();

        List<ContentValues> table(Uri uri) {
            String path = uri.getPath();
            return path.contains("images") ? images : path.contains("audio") ? audio : video;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = table(uri);
            values.put("_id", (long) rows.size() + 1);
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : table(uri)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    private static ContentValues row(File file, Object... pairs) throws Exception {
        file.getParentFile().mkdirs();
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", file.getName());
        values.put("date_added", 100L);
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return values;
    }

    private static List<String> names(Session session) {
        List<String> names = new ArrayList<>();
        for (Object node : session.getCache().firstCache.nodes.keySet()) {
            names.add(((FileNode) node).getPath());
        }
        return names;
    }

    @Test
    public void imagesSongsAndVideosOfMediaStoreBecomeTheLibraries() throws Exception {
        Host.freshApp();
        File root = Host.prepare();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        resolver.insert(images, row(new File(root, "DCIM/c.jpg"), "datetaken", 200L, "orientation", 0));
        resolver.insert(images, row(new File(root, "DCIM/B.jpg"), "datetaken", 300L, "orientation", 90));
        resolver.insert(images, row(new File(root, "Pictures/a.jpg"), "datetaken", 300L, "orientation", 0));
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row(new File(root, "Music/s.mp3"), "is_music", 1, "duration", 3000L, "album_id", 5L));
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row(new File(root, "Movies/v.mp4"), "datetaken", 1L, "duration", 5000L));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        Host.start();

        SyncController media = App.get().getFileModule();
        Session imageLibrary = media.enqueueImages(true);
        Session songLibrary = media.enqueueFiles(true);
        Session videoLibrary = media.enqueueAudio(true);
        Host.settle();

        // Sorted by name whatever order MediaStore gave; each image keeps its content uri.
        assertEquals(Arrays.asList("a.jpg", "B.jpg", "c.jpg"), names(imageLibrary));
        MediaFile first = (MediaFile) imageLibrary.getCache().firstCache.nodes.keySet().iterator().next();
        assertEquals(ContentUris.withAppendedId(images, 3), first.getContentUri());
        assertEquals(new File(root, "Pictures"), first.getParent().getFile());
        assertEquals(Arrays.asList("s.mp3"), names(songLibrary));
        assertEquals(Arrays.asList("v.mp4"), names(videoLibrary));
    }
}
