/*
 * Checks how a category list orders and filters its rows as sort, reverse, show-hidden, refresh
 * and search are chosen. start reuses CategoryListJobsTest.startOnList, then turns reverse order
 * and show-hidden off in the view model, because both settings outlive a test. pick runs a toolbar
 * item, settles and returns shown, which keeps only the running test's names from visibleFiles, in
 * list order. The static mine holds those names and is set by start before shown is ever called.
 */
package app.filelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.filelist3.BaseFileListFragment;
import app.filelist.ui.FileListController;
import app.home.content.ContentType;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;

/** The rows' order and filters in a category file list, chosen in its menu. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListRulesTest {

    /**
     * startOnList gives rb, ra, rc and .rh 1, 2, 3 and 4 bytes, and makes each one 1000 ms older
     * than the one before it.
     */
    private static final List<String> MINE = List.of("rb.jpg", "ra.png", "rc.jpg", ".rh.jpg");
    private static final List<String> VIDEOS = List.of("v1.mp4", "v2.mp4", "v3.mp4");
    /** The files of the running test. */
    private static List<String> mine;

    /** The shown rows of this test's files, in list order (the session may hold other tests' files). */
    private static List<String> shown(MainActivity activity) {
        List<String> out = new ArrayList<>(CategoryListJobsTest.names(CategoryListJobsTest.list(activity).getViewModel().visibleFiles));
        // retainAll keeps the list's order and drops other tests' files.
        out.retainAll(mine);
        return out;
    }

    private static List<String> pick(MainActivity activity, int itemId) {
        Menu menu = CategoryListJobsTest.list(activity).getToolbar().getMenu();
        menu.performIdentifierAction(itemId, 0);
        Host.settle();
        return shown(activity);
    }

    /** Starts on the list with reverse order and show-hidden off (settings outlive a test). */
    private static MainActivity start(ContentType type, String kind, List<String> names) throws IOException {
        // Set first, because shown filters by it.
        mine = names;
        MainActivity activity = CategoryListJobsTest.startOnList(type, kind, names.toArray(new String[0]));
        BaseFileListFragment list = CategoryListJobsTest.list(activity);
        // Reverse order and show-hidden are reset after the start, so every test begins from the
        // same order.
        list.getViewModel().setReverseOrder(false);
        list.getViewModel().setShowHiddenFiles(false);
        Host.settle();
        return activity;
    }

    @Test
    public void imagesSortByNameSizePathReverseNameFilterAndShowHidden() throws IOException {
        MainActivity activity = start(ContentType.IMAGES, "images", MINE);
        // Name order is ra, rb, rc; .rh.jpg stays out while hidden files are off.
        assertEquals(List.of("ra.png", "rb.jpg", "rc.jpg"), pick(activity, R.id.action_sort_by_name));
        // Sizes: rb 1 byte, ra 2, rc 3.
        assertEquals(List.of("rb.jpg", "ra.png", "rc.jpg"), pick(activity, R.id.action_sort_by_file_size));
        // All the files share DCIM, so path order equals name order.
        assertEquals(List.of("ra.png", "rb.jpg", "rc.jpg"), pick(activity, R.id.action_sort_by_path));
        // Reverse turns the path order around; the next pick turns it back.
        assertEquals(List.of("rc.jpg", "rb.jpg", "ra.png"), pick(activity, R.id.action_sort_reverse_order));
        assertEquals(List.of("ra.png", "rb.jpg", "rc.jpg"), pick(activity, R.id.action_sort_reverse_order));
        // Modified: rb newest, ra, rc oldest; types: jpeg before png.
        assertEquals(List.of("rc.jpg", "ra.png", "rb.jpg"), pick(activity, R.id.action_sort_by_date_modified));
        // The jpeg rows rc and rb come before the png ra.
        assertEquals(List.of("rc.jpg", "rb.jpg", "ra.png"), pick(activity, R.id.action_sort_by_mime_type));
        // Reverse on turns that type order into ra, rb, rc.
        assertEquals(List.of("ra.png", "rb.jpg", "rc.jpg"), pick(activity, R.id.action_sort_reverse_order));
        // With reverse on, date order runs newest first: rb, ra, rc.
        assertEquals(List.of("rb.jpg", "ra.png", "rc.jpg"), pick(activity, R.id.action_sort_by_date_modified));
        // Reverse goes off again, so date order is oldest first for the picks below.
        pick(activity, R.id.action_sort_reverse_order);
        // .rh.jpg is the oldest file, so it leads once hidden files are shown; the next pick hides
        // it again.
        assertEquals(List.of(".rh.jpg", "rc.jpg", "ra.png", "rb.jpg"), pick(activity, R.id.action_show_hidden_files));
        assertEquals(List.of("rc.jpg", "ra.png", "rb.jpg"), pick(activity, R.id.action_show_hidden_files));
        // A deleted file (MediaStore drops its row) leaves the list at the next refresh.
        File gone = new File(Environment.getExternalStorageDirectory(), "DCIM/rc.jpg");
        // The refresh reads the media rows, so the row is removed as well as the file.
        assertTrue(gone.delete());
        MediaRows.remove(gone);
        assertEquals(List.of("ra.png", "rb.jpg"), pick(activity, R.id.action_refresh));
        ((FileListController) CategoryListJobsTest.list(activity).getPresenter().controller()).applySearch("rb");
        // applySearch("rb") on the list's controller leaves only rb.jpg among this test's files.
        assertEquals(List.of("rb.jpg"), shown(activity));
        // Show-hidden switched on during a search shows the hidden match.
        ((FileListController) CategoryListJobsTest.list(activity).getPresenter().controller()).applySearch("rh");
        // Show-hidden was off, so this pick turns it on and the hidden match of "rh" appears.
        assertEquals(List.of(".rh.jpg"), pick(activity, R.id.action_show_hidden_files));
    }

    @Test
    public void videosSortByResolutionAndDurationOnceTheirInfoIsLoaded() throws IOException {
        // v1 640x480 9 s, v2 1920x1080 1 s, v3 320x240 5 s; MediaStore ids 1 to 3 are theirs.
        String[][] info = {{"640", "480", "9000"}, {"1920", "1080", "1000"}, {"320", "240", "5000"}};
        // startOnList reinstalls MediaRows and adds VIDEOS in order, so id 1 is v1, id 2 is v2 and
        // id 3 is v3.
        long id = 1;
        for (String[] row : info) {
            // Each set of metadata is keyed by that row's video content uri.
            DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id++));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, row[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, row[1]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, row[2]);
        }
        MainActivity activity = start(ContentType.VIDEOS, "video", VIDEOS);
        // Resolution ascending: v3 is 320x240 (76800 px), v1 is 307200 and v2 is 2073600, the same
        // order by width, by height or by pixel count.
        assertEquals(List.of("v3.mp4", "v1.mp4", "v2.mp4"), pick(activity, R.id.action_sort_by_resolution));
        // v1's width and height appear in its row once the sort has loaded the info.
        assertTrue(Host.texts(CategoryListJobsTest.list(activity).requireView()).contains("640\u200a\u00d7\u200a480"));
        // Duration ascending: v2 1000 ms, v3 5000, v1 9000.
        assertEquals(List.of("v2.mp4", "v3.mp4", "v1.mp4"), pick(activity, R.id.action_sort_by_duration));
    }
}
