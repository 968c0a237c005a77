/*
 * Drives the FILE tab's page stack and its row and toolbar menus from a real MainActivity on a
 * very tall screen. setUp makes a Pages folder with two subfolders and two text files, sets name
 * order and calls startOnFileTab. That method grants all-files access, builds the activity through
 * an ActivityController kept for later lifecycle calls, and selects the FILE tab. Helpers read the
 * tab strip, the shown page's rows and their titles, and rowMenu long-presses a row and clicks a
 * context menu item by its title. The tests cover page push and replace, folder deletion,
 * choosers, grid spans, restart restore, storage access and copy, rename, hide and delete.
 */
package app.filelist2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.FileBrowsePresenter;
import app.browser.FileDirFragment;
import app.files.DirectoryNode;
import app.storage.VolumeStorage2;
import app.storage.VolumeVariantStorage;
import app.ui.state.TaskState;
import app.ui.state.TrackedCounter;
import binding.FileDirBinding;
import binding.FileListView;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import text.styled.DateTimeFormatter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.util.DataSource;

/**
 * The FILE tab's page stack and the jobs behind its row menu and toolbar, from the app's start. The
 * app has no system-back path for folder pages (back only ends an action mode), so the stack is
 * driven through the tabs, the storage list and the row menu, as the code moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FileTabPagesAndMenusTest {

    private File root;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.freshApp();
        root = Host.prepare();
        // PgOne gets PgInner so that, after the restart test reopens PgOne, its page has a known
        // row to check.
        new File(root, "Pages/PgOne/PgInner").mkdirs();
        new File(root, "Pages/PgTwo").mkdirs();
        new File(root, "Pages/pga.txt").createNewFile();
        new File(root, "Pages/pgb.txt").createNewFile();
        Host.listByName();
        startOnFileTab();
    }

    private void startOnFileTab() {
        Host.prepare();
        Host.grantAllFilesAccess();
        // setup() takes the activity through create, start and resume; the controller is kept so a
        // test can later pause, stop and destroy it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Host.settle();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        Host.settle();
    }

    private FileListFragment tab() {
        return (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag("a2");
    }

    private Fragment page() {
        return Host.shownPage(tab());
    }

    private List<String> tabs() {
        return Host.texts(((FileListView) tab().getBinding()).tabLayout);
    }

    private RecyclerView rows() {
        return ((FileDirBinding) ((FileDirFragment) page()).getBinding()).fileRecyclerView;
    }

    private List<String> rowNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            names.add(((TextView) rows().getChildAt(i).findViewById(R.id.titleView)).getText().toString());
        }
        return names;
    }

    private void openPages() {
        assertTrue(Host.tap(page().getView(), "Internal storage"));
        assertTrue(Host.tap(page().getView(), "Pages"));
    }

    private void toolbarAction(int id) {
        assertTrue(((FileListView) tab().getBinding()).titleToolbar.getMenu().performIdentifierAction(id, 0));
        Host.settle();
    }

    /** Long-presses the row of name and runs the context menu item titled item. */
    private void rowMenu(String name, String item) {
        // The last child whose texts include the name wins.
        View row = null;
        for (int i = 0; i < rows().getChildCount(); i++) {
            if (Host.texts(rows().getChildAt(i)).contains(name)) {
                row = rows().getChildAt(i);
            }
        }
        // If no row matched, row is still null and this throws NullPointerException instead of
        // failing an assert.
        assertTrue(row.performLongClick());
        Host.settle();
        // The row menu is a platform android.app.AlertDialog list, unlike the androidx dialogs
        // that confirm or take input.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            // Items are matched on their string value, so a title such as "Copy to…" must include
            // its ellipsis character.
            if (item.equals(String.valueOf(items.getItem(i)))) {
                shadowOf(menu).clickOnItem(i);
                Host.settle();
                return;
            }
        }
        // Reached only when no item's text equals the title.
        throw new AssertionError(item + " not in the row menu");
    }

    @Test
    public void openingAFolderPushesAPageThatAnotherFolderOfItsParentReplaces() {
        openPages();
        Fragment pages = page();
        assertTrue(Host.tap(pages.getView(), "PgOne"));
        // Opening PgOne pushes a fourth tab.
        assertEquals(List.of("Storage", "Internal storage", "Pages", "PgOne"), tabs());

        assertTrue(Host.tap(((FileListView) tab().getBinding()).tabLayout, "Pages"));
        // Going back to Pages by its tab shows the same page object and keeps all four tabs.
        assertTrue(page() == pages);
        assertEquals(4, tabs().size());
        // Opening PgTwo from Pages replaces PgOne at the fourth level instead of adding a fifth.
        assertTrue(Host.tap(pages.getView(), "PgTwo"));
        assertEquals(List.of("Storage", "Internal storage", "Pages", "PgTwo"), tabs());

        // The storage list's row of a storage already open shows its page and keeps the deeper ones.
        assertTrue(Host.tap(((FileListView) tab().getBinding()).tabLayout, "Storage"));
        assertTrue(Host.tap(page().getView(), "Internal storage"));
        // The deeper Pages and PgTwo tabs stay, and the page now shown is Internal storage's,
        // which lists Pages.
        assertEquals(List.of("Storage", "Internal storage", "Pages", "PgTwo"), tabs());
        assertTrue(Host.texts(page().getView()).contains("Pages"));
    }

    @Test
    public void deletingAnOpenFolderFromTheRowMenuDropsItsPage() {
        openPages();
        Fragment pages = page();
        assertTrue(Host.tap(pages.getView(), "PgOne"));
        // PgOne's page stays in the stack while its row is deleted from the Pages page.
        assertTrue(Host.tap(((FileListView) tab().getBinding()).tabLayout, "Pages"));
        rowMenu("PgOne", "Delete");
        // The confirmation is an androidx AlertDialog, a different class from the row menu.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(new File(root, "Pages/PgOne").exists());
        // The PgOne tab goes with the folder, and the Pages page drops its row.
        assertEquals(List.of("Storage", "Internal storage", "Pages"), tabs());
        assertFalse(rowNames().contains("PgOne"));
    }

    @Test
    public void rowMenuOpensWithAndSharesThroughTheSystemChooser() {
        openPages();
        rowMenu("pga.txt", "Open with");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Open with wraps the VIEW intent in an ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The inner intent's data path ends with the file's path under the root.
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/Pages/pga.txt"));

        rowMenu("pga.txt", "Share");
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share also goes through a chooser, carrying the file's uri as the SEND intent's
        // EXTRA_STREAM.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/Pages/pga.txt"));
    }

    @Test
    public void gridColumnsSetTheSpanAndReverseTurnsTheOrder() {
        openPages();
        toolbarAction(R.id.action_sort_reverse_order);
        // Reverse name order puts PgTwo before PgOne and pgb before pga, with the folders still
        // ahead of the files.
        assertEquals(List.of("PgTwo", "PgOne", "pgb.txt", "pga.txt"), rowNames());

        // View mode switches to a grid first, so the GridLayoutManager casts below hold.
        toolbarAction(R.id.action_view_mode);
        toolbarAction(R.id.action_grid_columns_two);
        // Each columns action sets the span count to its number.
        assertEquals(2, ((GridLayoutManager) rows().getLayoutManager()).getSpanCount());
        toolbarAction(R.id.action_grid_columns_four);
        assertEquals(4, ((GridLayoutManager) rows().getLayoutManager()).getSpanCount());
    }

    @Test
    public void theLastFolderShownIsReopenedOnTheNextStart() {
        openPages();
        assertTrue(Host.tap(page().getView(), "PgOne"));
        // HOME shows another category: its stored folder is HOME's own, apart from the FILE tab's.
        BottomNavigationView bar = activity.findViewById(R.id.navigationView);
        // Each pass returns to navigation_all and taps a category in the fragment tagged "a3";
        // Audio is the last one chosen.
        for (String category : List.of("Videos", "Audio")) {
            bar.setSelectedItemId(R.id.navigation_all);
            Host.settle();
            assertTrue(Host.tap(activity.getSupportFragmentManager().findFragmentByTag("a3").getView(), category));
        }
        bar.setSelectedItemId(R.id.navigation_file);
        Host.settle();
        // pause, stop and destroy end the first activity before a fresh app starts a new one.
        controller.pause().stop().destroy();
        Host.settle();

        // startOnFileTab lets the HOME restore settle before it opens the FILE tab.
        Host.freshApp();
        startOnFileTab();
        // The FILE tab reopens at PgOne with its full tab path.
        assertEquals(List.of("Storage", "Internal storage", "Pages", "PgOne"), tabs());
        assertTrue(Host.texts(page().getView()).contains("PgInner"));
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_home);
        Host.settle();
        // The fragment tagged "a1" shows Audio as its first text, the last category chosen before
        // the restart.
        assertEquals("Audio", Host.texts(activity.getSupportFragmentManager().findFragmentByTag("a1").getView()).get(0));
    }

    @Test
    public void grantingStorageAccessAsksForTheVolumeTreeAndTakesItsResult() {
        // addExternalDir makes a directory for a second volume, which is then registered with
        // StorageManager as a removable, non-primary volume with the same fs uuid.
        File card = ShadowEnvironment.addExternalDir("1A2B-3C4D");
        new File(card, "CardFolder").mkdirs();
        shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("card", card,
                "SD card", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(false).setIsRemovable(true)
                .setFsUuid("1A2B-3C4D").build());
        // A fresh start lets the storage list include the new volume.
        Host.freshApp();
        startOnFileTab();
        assertTrue(Host.tap(page().getView(), "SD card"));
        // After the tap, the view model's current folder and current storage are those of the SD
        // card.
        FileBrowsePresenter browse = tab().getViewModel();
        DirectoryNode folder = browse.getCurrentFolder();

        // As the first page asks for a stored folder whose storage cannot be read yet.
        tab().getHolder().controller.openStorageAccess(folder);
        // The request is an open-document-tree intent started for a result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        TrackedCounter loader = browse.storageManager.getRegistry().getLoader(browse.currentStorage);
        // The request code is 200 plus the loader's id, and the loader stays running while the
        // picker is out.
        assertEquals(200 + loader.id, request.requestCode);
        assertEquals(TaskState.STATE_RUNNING, loader.getLiveState().getValue());

        // A path root (VolumeStorage2, API 30+) takes no tree: even its volume's tree fails the request.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "1A2B-3C4D:");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(TaskState.STATE_FAILED, loader.getLiveState().getValue());

        // Up to API 29 the card's root is a document root (VolumeVariantStorage, this host runs API 35):
        // a tree of another volume is refused, the picker's tree of the card is taken and persisted.
        VolumeVariantStorage api29Root = new VolumeVariantStorage(card, ((VolumeStorage2) browse.currentStorage).volume, 1);
        TrackedCounter api29Loader = browse.storageManager.getRegistry().getLoader(api29Root);
        tab().getHolder().controller.openStorageAccess(api29Root);
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200 + api29Loader.id, request.requestCode);
        // A tree on a different volume uuid, which must fail the loader.
        Uri otherTree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "5E6F-7A8B:");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(otherTree));
        assertEquals(TaskState.STATE_FAILED, api29Loader.getLiveState().getValue());
        // No uri permission is persisted for the refused tree.
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().isEmpty());

        tab().getHolder().controller.openStorageAccess(api29Root);
        request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // The card's own tree is taken: the loader runs again, its state is selected, and the tree
        // is the first persisted uri permission.
        assertEquals(TaskState.STATE_RUNNING, api29Loader.getLiveState().getValue());
        assertTrue(api29Loader.state.isSelected);
        assertEquals(tree, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    /** The texts of the shown row whose name is name. */
    private List<String> rowTexts(String name) {
        for (int i = 0; i < rows().getChildCount(); i++) {
            if (Host.texts(rows().getChildAt(i)).contains(name)) {
                return Host.texts(rows().getChildAt(i));
            }
        }
        throw new AssertionError(name + " not shown: " + rowNames());
    }

    @Test
    public void copyToLeavesTheSourceRowOnItsFileAndChangedRowsShowTheirFacts() throws Exception {
        File dir = new File(root, "Copies");
        Host.clear(dir);
        new File(dir, "Box").mkdirs();
        File uno = new File(dir, "uno.txt");
        Files.write(uno.toPath(), "uno".getBytes());
        // A fixed modified time, read back later as the renamed row's date text.
        long then = 1_577_959_200_000L;
        uno.setLastModified(then);
        new File(dir, "memo.md").createNewFile();
        new File(dir, "song.wav").createNewFile();
        new File(dir, "clip.mp4").createNewFile();
        // A duration of 65000 ms is registered for song.wav only; clip.mp4 has none.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, Uri.fromFile(new File(dir, "song.wav"))),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        assertTrue(Host.tap(page().getView(), "Internal storage"));
        assertTrue(Host.tap(page().getView(), "Copies"));
        // A length read shows; one that cannot be read shows nothing.
        assertTrue(rowTexts("song.wav").toString(), rowTexts("song.wav").contains("x-wav, 01:05"));
        // clip.mp4's row shows its type with no length.
        assertTrue(rowTexts("clip.mp4").toString(), rowTexts("clip.mp4").contains("mp4"));

        // Copy to… is followed by a tap on Box and the action mode's Done, which writes the copy
        // into Box.
        rowMenu("uno.txt", "Copy to…");
        assertTrue(Host.tap(page().getView(), "Box"));
        // Done is run on the action mode's menu and must be handled.
        assertTrue(tab().actionMode.getMenu().performIdentifierAction(R.id.action_done, 0));
        Host.settle();
        // The copy holds the source's bytes.
        assertEquals("uno", new String(Files.readAllBytes(new File(dir, "Box/uno.txt").toPath())));
        assertTrue(Host.tap(((FileListView) tab().getBinding()).tabLayout, "Copies"));
        // Back on Copies, Box's row shows a child count of 1.
        assertTrue(rowTexts("Box").toString(),
                rowTexts("Box").contains(activity.getString(R.string.folder_info_description_children_count, "1")));

        // The source row still renames the source, and the renamed row shows the file's date.
        rowMenu("uno.txt", "Rename");
        androidx.appcompat.app.AlertDialog input = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.inputView)).setText("eins.txt");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The rename changes the source file only; the copy in Box keeps its name.
        assertTrue(new File(dir, "eins.txt").isFile());
        assertTrue(new File(dir, "Box/uno.txt").isFile());
        // The renamed row shows the modified time set above, formatted by the app's
        // DateTimeFormatter.
        assertTrue(rowTexts("eins.txt").toString(),
                rowTexts("eins.txt").contains(new DateTimeFormatter(activity).format(new Date(then))));

        // Hidden, the row leaves the list while hidden files are not shown.
        rowMenu("memo.md", "Hide or show");
        // Hide or show renames memo.md to .memo.md on disk.
        assertTrue(new File(dir, ".memo.md").isFile());
        // Hidden files are off, so .memo.md has no row.
        assertFalse(rowNames().toString(), rowNames().contains(".memo.md"));

        // A file deleted inside Box leaves Box's row on this page, with its new count.
        assertTrue(Host.tap(page().getView(), "Box"));
        // uno.txt is deleted inside Box.
        rowMenu("uno.txt", "Delete");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(new File(dir, "Box/uno.txt").exists());
        assertTrue(Host.tap(((FileListView) tab().getBinding()).tabLayout, "Copies"));
        // Back on Copies, Box's row now shows a child count of 0.
        assertTrue(rowTexts("Box").toString(),
                rowTexts("Box").contains(activity.getString(R.string.folder_info_description_children_count, "0")));
    }
}
