/*
 * Starts MainActivity on a storage root holding a folder Alpha with inner.txt, a 200-byte
 * beta.txt, an empty gamma.txt and .hidden, switches to the FILE tab, and works its pages, path
 * tabs, toolbar, search and action mode as a user would. Checks read either the files on disk or
 * the texts and rows the shown page renders. The tab fragment is found by its tag a2 and the shown
 * page through Host on every call, so each read sees the page as it is after the last Host.settle.
 */
package app.filelist2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.FileNode;
import app.injection.ItemActions;
import app.selection.FileSelection;
import binding.FileDirBinding;
import com.dravavel.fileall.ui.info.InfoActivity;
import com.dravavel.fileall.ui.viewer.ViewerActivity;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.browser.FileDirFragment;
import binding.FileListView;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import core.App;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The FILE tab's jobs from the app's start: storage list, folder pages and their toolbar. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the ad slot above a short listing leaves its rows room.
@Config(qualifiers = "w400dp-h1200dp")
public class FileTabJobsTest {

    private File root;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.freshApp();
        root = Host.prepare();
        // The root is cleared before the fixture files are made, so no file from an earlier test
        // shows in the listings.
        Host.clear(root);
        new File(root, "Alpha").mkdirs();
        new File(root, "Alpha/inner.txt").createNewFile();
        new File(root, "beta.txt").createNewFile();
        // beta.txt gets 200 zero bytes while gamma.txt stays empty, which gives the size sort its
        // order and the "200 B" detail line.
        try (FileOutputStream out = new FileOutputStream(new File(root, "beta.txt"))) {
            out.write(new byte[200]);
        }
        new File(root, "gamma.txt").createNewFile();
        new File(root, ".hidden").createNewFile();
        Host.listByName();
        activity = Host.start();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        // Settles after selecting the FILE item so the storage list page is shown before a test
        // reads it.
        Host.settle();
    }

    private FileListFragment tab() {
        // Looked up again on each call rather than kept, so it returns whatever fragment holds the
        // tag a2 at that moment.
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag("a2");
    }

    private Fragment page() {
        return Host.shownPage(tab());
    }

    private List<String> pageTexts() {
        return Host.texts(page().getView());
    }

    private void openInternalStorage() {
        // Fails the test when the tap reports false.
        assertTrue(Host.tap(page().getView(), "Internal storage"));
    }

    @Test
    public void storageListOpensTheFolderPageWithItsFiles() {
        List<String> storages = pageTexts();
        assertTrue(storages.toString(), storages.contains("Internal storage"));
        // At least one text must match ".+/.+ used", that is text, a slash and text before "
        // used", as a storage's usage line reads.
        assertTrue(storages.toString(), storages.stream().anyMatch(t -> t.matches(".+/.+ used")));

        openInternalStorage();
        assertTrue(page() instanceof FileDirFragment);
        List<String> rows = pageTexts();
        // Only presence is checked here; the order of the rows and whether .hidden shows are left
        // to the toolbar test.
        assertTrue(rows.toString(), rows.containsAll(List.of("Alpha", "beta.txt", "gamma.txt")));
    }

    @Test
    public void subfolderOpensItsOwnPageAndTheParentTabLeadsBack() {
        openInternalStorage();
        Fragment parent = page();
        assertTrue(Host.tap(parent.getView(), "Alpha"));
        // A different page object replaces the parent, and the path tabs read Storage, Internal
        // storage, Alpha; inner.txt shows and beta.txt does not, so the new page lists only
        // Alpha's entries.
        assertTrue(page() != parent);
        assertEquals(List.of("Storage", "Internal storage", "Alpha"), Host.texts(((FileListView) tab().getBinding()).tabLayout));
        assertTrue(pageTexts().toString(), pageTexts().contains("inner.txt") && !pageTexts().contains("beta.txt"));

        assertTrue(Host.tap(((FileListView) tab().getBinding()).tabLayout, "Internal storage"));
        // Tapping the Internal storage path tab shows the very same parent fragment again (==),
        // not a rebuilt one, still listing beta.txt.
        assertTrue(page() == parent);
        assertTrue(pageTexts().toString(), pageTexts().contains("beta.txt"));
    }

    private void toolbarAction(int id) {
        // Runs the toolbar item as a tap would and fails if the menu does not handle the id; the
        // settle after it lets the listing change before the next read.
        assertTrue(((FileListView) tab().getBinding()).titleToolbar.getMenu().performIdentifierAction(id, 0));
        Host.settle();
    }

    /** The rows' names in the order shown (every row's first text). */
    private List<String> rowNames() {
        // Reads only the RecyclerView's attached children, so a row off screen would be missing
        // from the names.
        RecyclerView list = ((FileDirBinding) ((FileDirFragment) page()).getBinding()).fileRecyclerView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.titleView)).getText().toString());
        }
        return names;
    }

    @Test
    public void toolbarSortsSwitchesViewModeAndShowsHiddenFiles() {
        openInternalStorage();
        assertEquals(List.of("Alpha", "beta.txt", "gamma.txt"), rowNames());
        toolbarAction(R.id.action_sort_by_file_size);
        // gamma.txt (0 bytes) before beta.txt (200 bytes) means the size sort puts the smaller
        // file first; only their relative order is checked.
        assertTrue(rowNames().toString(), rowNames().indexOf("gamma.txt") < rowNames().indexOf("beta.txt"));
        // Sorted by size, a file row's detail line shows its size.
        assertTrue(pageTexts().toString(), pageTexts().contains("200 B"));

        // Show hidden toggles: the first call brings .hidden in, the second takes it out again.
        toolbarAction(R.id.action_show_hidden_files);
        assertTrue(rowNames().toString(), rowNames().contains(".hidden"));
        toolbarAction(R.id.action_show_hidden_files);
        assertFalse(rowNames().toString(), rowNames().contains(".hidden"));

        // Grid, list, grid, list and Refresh: each shows the same rows, grid file cells with their names.
        List<String> shown = rowNames();
        RecyclerView list = ((FileDirBinding) ((FileDirFragment) page()).getBinding()).fileRecyclerView;
        // For i = 0 and 2 the layout must be a GridLayoutManager and for 1 and 3 not, so the page
        // starts in list mode and each press flips it.
        for (int i = 0; i < 4; i++) {
            toolbarAction(R.id.action_view_mode);
            assertEquals(i % 2 == 0, list.getLayoutManager() instanceof GridLayoutManager);
            assertEquals(shown, rowNames());
        }
        toolbarAction(R.id.action_refresh);
        assertEquals(shown, rowNames());
    }

    @Test
    public void newFolderAndRefreshShowWhatIsOnDisk() {
        openInternalStorage();
        toolbarAction(R.id.action_new_folder);
        // The latest dialog is the new-folder input dialog; its positive button creates the folder
        // typed into inputView.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputView)).setText("Made");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(new File(root, "Made").isDirectory());
        assertTrue(rowNames().toString(), rowNames().contains("Made"));

        // A folder made straight on disk must be among the rows after Refresh.
        new File(root, "Later").mkdir();
        toolbarAction(R.id.action_refresh);
        assertTrue(rowNames().toString(), rowNames().contains("Later"));
    }

    @Test
    public void nameFilterNarrowsTheRows() {
        openInternalStorage();
        // The search item's action view is a SearchView; it is opened and the query set without
        // submitting, and the rows follow the text.
        SearchView search = (SearchView) ((FileListView) tab().getBinding()).titleToolbar.getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setIconified(false);
        search.setQuery("gam", false);
        Host.settle();
        // "gam" leaves only gamma.txt; an empty query brings back all three rows in their first
        // order.
        assertEquals(List.of("gamma.txt"), rowNames());
        search.setQuery("", false);
        Host.settle();
        assertEquals(List.of("Alpha", "beta.txt", "gamma.txt"), rowNames());
    }

    @Test
    public void openingAFileStartsTheViewerWithTheFolderFiles() {
        openInternalStorage();
        assertTrue(Host.tap(page().getView(), "gamma.txt"));
        // The viewer start is read from the activity's started intents, while the files it gets
        // are read from the host registry under a1.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), started.getComponent().getClassName());
        FileSelection handed = (FileSelection) App.get().getHostRegistry()
                .resolveHost("a1", new ItemActions(App.get().getHostRegistry())).value;
        assertEquals("gamma.txt", handed.currentFile.name());
        List<String> files = new ArrayList<>();
        for (Object file : handed.files) {
            files.add(((FileNode) file).name());
        }
        // Only beta.txt and gamma.txt: the folder Alpha and .hidden are not among the viewer's
        // files.
        assertEquals(List.of("beta.txt", "gamma.txt"), files);
    }

    @Test
    public void selectingRowsEnablesTheActionModeWhoseInfoAndDeleteRunOnThem() {
        openInternalStorage();
        toolbarAction(R.id.action_select);
        FileListFragment tab = tab();
        assertNotNull(tab.actionMode);
        // Select mode opens the action mode with Delete disabled while no row is picked; each tap
        // then adds a row to recentList.
        assertFalse(tab.actionMode.getMenu().findItem(R.id.action_delete).isEnabled());
        assertTrue(Host.tap(page().getView(), "beta.txt"));
        assertEquals(1, tab.getViewModel().recentList.size());
        // With one row picked, Get info starts InfoActivity.
        assertTrue(tab.actionMode.getMenu().performIdentifierAction(R.id.action_get_info, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());
        // Info ends the action mode, which gives the white day bar dark icons again.
        assertNull(tab.actionMode);
        assertTrue(new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .isAppearanceLightStatusBars());

        // Select mode is entered again; with two rows picked Get info is disabled, and Delete,
        // once its dialog is confirmed, removes both files and leaves only Alpha.
        toolbarAction(R.id.action_select);
        assertTrue(Host.tap(page().getView(), "beta.txt"));
        assertTrue(Host.tap(page().getView(), "gamma.txt"));
        assertEquals(2, tab.getViewModel().recentList.size());
        assertFalse(tab.actionMode.getMenu().findItem(R.id.action_get_info).isEnabled());
        assertTrue(tab.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0));
        Host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(new File(root, "beta.txt").exists() || new File(root, "gamma.txt").exists());
        assertEquals(List.of("Alpha"), rowNames());
    }
}
