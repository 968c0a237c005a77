/*
 * Tests how the info screen opens for images, videos, audio, plain files and folders, and how it
 * closes. Each test starts the app, has the home fragment's presenter request info for a file
 * node, then builds InfoActivity from the intent that request started and reads back every text in
 * its window. The open helpers store that activity in the info field, which screen() and counted()
 * then read, so one of them must run before either. Expected values are checked as the text that
 * follows a row label, such as "Size" or "Dimensions".
 */
package app.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

import app.bridge.InfoAudioFragment;
import app.component.InfoFileFragment;
import app.files.FileNode;
import app.files.DirectoryNode;
import app.files.LocalDirectory;
import app.filelist2.FileListFragment;
import app.folderinfo.FolderInfoFragment;
import app.home.HomeFragment;
import app.injection.ItemActions;
import app.injection.Services;
import app.ui.scope.InfoVideoFragment;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.app.AbsFragment;
import com.dravavel.fileall.ui.info.InfoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import core.App;
import info.ImageInfoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The info screen as the app opens it: HOME hands the file to InfoActivity through Services "a2". */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * Set by each open call to the activity most recently built.
     */
    private InfoActivity info;

    /** Opens the file's info from a started app and returns the texts shown. */
    private List<String> open(File file) {
        return open(Host.start(), file);
    }

    private List<String> open(MainActivity main, File file) {
        // The node is taken from its parent directory's listing, so the file must exist at this
        // point.
        return open(main, new LocalDirectory(file.getParentFile(), true).getChild(file.getName()));
    }

    private List<String> open(MainActivity main, FileNode node) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("a1");
        // Starting info from the home presenter means the test receives the same intent the app
        // would send, so that intent is what gets read next.
        home.getPresenter().getPresenterEvents().openInfo(node);
        Intent started = shadowOf(main).getNextStartedActivity();
        // setup() runs the activity through create, start and resume before the texts are read.
        info = Robolectric.buildActivity(InfoActivity.class, started).setup().get();
        Host.settle();
        return Host.texts(info.getWindow().getDecorView());
    }

    private Fragment screen() {
        return info.getSupportFragmentManager().findFragmentByTag("a1");
    }

    private static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static String after(List<String> texts, String row) {
        // Returns the text shown just after a label. If the label is absent, indexOf gives -1, so
        // this returns the first text rather than throwing.
        return texts.get(texts.indexOf(row) + 1);
    }

    /** The screen's texts once the folder's size line has its item count (counted in the background). */
    private List<String> counted() {
        List<String> texts = Host.texts(info.getWindow().getDecorView());
        // Gives up after 20 rounds and returns whatever is shown, so a count that never arrives
        // makes the caller's assertions fail instead of looping forever.
        for (int i = 0; i < 20 && !after(texts, "Size").contains("items"); i++) {
            Host.settle();
            texts = Host.texts(info.getWindow().getDecorView());
        }
        return texts;
    }

    @Test
    public void anImageShowsItsRowsAndTheBitmapBounds() throws Exception {
        File photo = new File(Host.prepare(), "Pictures/photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 PNG so that the bounds read from the file can be checked
            // under Dimensions.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Calendar modified = Calendar.getInstance();
        // The expected Modified text below is exactly these fields, set in local time: 2024-03-05
        // 07:08:09.
        modified.set(2024, Calendar.MARCH, 5, 7, 8, 9);
        photo.setLastModified(modified.getTimeInMillis());

        List<String> texts = open(photo);
        assertTrue(screen() instanceof ImageInfoFragment);
        assertEquals("photo.png", after(texts, "Name"));
        assertEquals("image/png", after(texts, "Kind"));
        assertEquals(android.text.format.Formatter.formatFileSize(info, photo.length()), after(texts, "Size"));
        // The width and height are separated by a multiplication sign with a hair space on each
        // side.
        assertEquals("40\u200A\u00D7\u200A30", after(texts, "Dimensions"));
        assertEquals("Internal storage/Pictures", after(texts, "Where"));
        assertEquals("2024-03-05 07:08:09", after(texts, "Modified"));

        // An image gone before its bounds are read still shows its info, its dimensions unknown.
        File gone = write(new File(photo.getParentFile(), "gone.png"), 10);
        // The node is built while the file still exists, and the file is deleted afterwards, so
        // the screen opens on an entry whose bounds can no longer be read.
        FileNode node = new LocalDirectory(gone.getParentFile(), true).getChild(gone.getName());
        gone.delete();
        texts = open(Host.start(), node);
        assertEquals("gone.png", after(texts, "Name"));
        // When the bounds cannot be read, the Dimensions row shows "..." instead.
        assertEquals("...", after(texts, "Dimensions"));
    }

    @Test
    public void theScreenFollowsTheFileType() throws Exception {
        File root = Host.prepare();
        File clip = write(new File(root, "clip.mp4"), 1234);
        // Metadata is registered under the file's URI string, and the shadow retriever returns it
        // only for that same source.
        DataSource source = DataSource.toDataSource(Uri.fromFile(clip).toString());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        // 65000 ms is 65 s, shown below as "01:05".
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        File song = write(new File(root, "song.mp3"), 1234);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(Uri.fromFile(song).toString()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");

        List<String> texts = open(clip);
        assertTrue(screen() instanceof InfoVideoFragment);
        assertEquals("640\u200A\u00D7\u200A360", after(texts, "Dimensions"));
        assertEquals("01:05", after(texts, "Duration"));

        texts = open(song);
        assertTrue(screen() instanceof InfoAudioFragment);
        assertEquals("01:02:05", after(texts, "Duration"));

        texts = open(write(new File(root, "notes.txt"), 1234));
        assertTrue(screen() instanceof InfoFileFragment);
        // The comparison stops before Modified because that value is the file's write time. The
        // 1234 bytes format as 1.23 kB because the formatter uses units of 1000.
        assertEquals(Arrays.asList("Name", "notes.txt", "Kind", "text/plain", "Size", "1.23 kB", "Where", "Internal storage"),
                texts.subList(texts.indexOf("Name"), texts.indexOf("Modified")));
    }

    @Test
    public void aFolderCountsItsTreeAndRecountsWhenItChanges() throws Exception {
        File tree = new File(Host.prepare(), "tree");
        write(new File(tree, "a.txt"), 100);
        write(new File(tree, "sub/b.txt"), 200);
        write(new File(tree, "sub/deep/c.txt"), 300);

        open(tree);
        List<String> texts = counted();
        assertTrue(screen() instanceof FolderInfoFragment);
        // Contents counts only top-level entries, here a.txt and sub, while Size sums the whole
        // tree: 100 + 200 + 300 = 600 B.
        assertEquals("2 items", after(texts, "Contents"));
        assertEquals("600 B for 2 items", after(texts, "Size"));

        write(new File(tree, "sub/d.txt"), 400);
        write(new File(tree, "e.txt"), 500);
        // Reopening after the new files are written shows a recount rather than the earlier
        // result. The top-level entries are now a.txt, sub and e.txt, and the total is 600 + 400 +
        // 500 = 1500 B, shown as "1.50 kB".
        open(tree);
        texts = counted();
        assertEquals("3 items", after(texts, "Contents"));
        assertEquals("1.50 kB for 3 items", after(texts, "Size"));
    }

    /**
     * Folder info while the FILE tab shows the folder's row and its page: the folder scan's sizes reach
     * those pages' rows (a subfolder's size threw at the row of the folder holding it).
     */
    @Test
    public void aFolderShownInTheFileTabCountsItsTreeAndAnEmptyOneOpens() throws Exception {
        // A new app component: an earlier test's holds its storage roots, on that test's folders.
        Host.freshApp();
        File root = Host.prepare();
        // Empties the storage root so that only the folders created below are listed.
        Host.clear(root);
        File reports = new File(root, "Reports");
        write(new File(reports, "a.bin"), 1000);
        write(new File(reports, "2024/b.bin"), 2500);
        write(new File(reports, "2024/deep/c.bin"), 500);
        new File(reports, "empty").mkdirs();
        MainActivity main = Host.start();
        ((BottomNavigationView) main.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        Host.settle();
        FileListFragment tab = (FileListFragment) main.getSupportFragmentManager().findFragmentByTag("a2");
        assertTrue(Host.tap(tab.requireView(), "Internal storage"));
        // Reports' page opened as its row's tap opens it (the row may not be listed yet when tapped).
        tab.getHolder().controller.openDirectory((DirectoryNode) tab.getViewModel().getCurrentFolder().getChild("Reports"), false);
        Host.settle();

        open(main, reports);
        List<String> texts = counted();
        assertEquals("3 items", after(texts, "Contents"));
        // The three top-level entries are a.bin, 2024 and empty; the tree sums to 1000 + 2500 +
        // 500 = 4000 B, shown as "4.00 kB".
        assertEquals("4.00 kB for 3 items", after(texts, "Size"));
        // An empty folder must still open on the folder screen.
        open(main, new File(reports, "empty"));
        assertTrue(screen() instanceof FolderInfoFragment);
        Host.settle();
    }

    @Test
    public void withoutASelectionItCloses() {
        Host.start();
        Services services = App.get().getHostRegistry();
        ItemActions nobody = new ItemActions(services);
        // Clears the shared "a2" value so that InfoActivity finds no file to show.
        services.resolveHost("a2", nobody).value = null;
        nobody.release();

        // Built without the intent that openInfo would send, so the activity depends on the
        // cleared value alone.
        info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertTrue(info.isFinishing());
    }

    @Test
    public void upCloses() throws Exception {
        open(write(new File(Host.prepare(), "notes.txt"), 10));
        Toolbar toolbar = ((AbsFragment<?>) screen()).getToolbar();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton on the toolbar is clicked, which includes the navigation (up)
            // button the toolbar holds as one.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(info.isFinishing());
    }
}
