/*
 * Each test starts from a storage root holding a.txt with the text hello and an empty folder dst,
 * opens the FILE tab's Internal storage page, picks rows, and runs actions through the tab's
 * action-mode callbacks or toolbar handler. Background work moves on only through Host.settle, and
 * read() keeps settling until a file has bytes, so results are checked on disk once the work is
 * done. Dialogs are taken as the latest ShadowDialog, SD card targets come from a volume added to
 * the shadowed StorageManager, and a failing delete from pin. The root is cleared before and after
 * every test.
 */
package app.fileops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.browse.FileActionController;
import app.browse.TaskTypes;
import app.browser.FileDirComponent;
import app.browser.FileDirFragment;
import app.filebrowser2.FileEntryItem;
import app.filebrowser2.FileItem;
import app.filebrowser2.FolderItem;
import app.filebrowser2.FilePresenter;
import app.filelist2.FileListFragment;
import app.files.DirectoryNode;
import app.files.FileNode;
import view.ViewFinder;
import app.events.EventHub;
import app.filetask.FileNotifier;
import app.filetask.TaskNotice;

/**
 * The FILE tab's file operations, started from the app: the Internal storage page is opened, a row
 * selected as its check box does, and the action run from the tab's action mode (copy and move
 * then open the destination folder and press done); each is checked on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class FileOperationJobsTest {
    private File root;
    /**
     * Set by open(); every helper that reads the tab needs open() to have run first.
     */
    private FileListFragment tab;

    @Before
    public void setUp() throws IOException {
        Host.freshApp();
        root = Host.prepare();
        Host.clear(root);
        write("a.txt", "hello");
        new File(root, "dst").mkdir();
    }

    @After
    public void tearDown() {
        Host.clear(root);
    }

    private void open() {
        // Starts the app, shows the FILE tab and taps Internal storage, so the shown page is the
        // root folder.
        MainActivity activity = Host.start();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        Host.settle();
        tab = (FileListFragment) activity.getSupportFragmentManager().findFragmentByTag("a2");
        assertTrue(Host.tap(tab.requireView(), "Internal storage"));
    }

    private File write(String name, String text) throws IOException {
        File file = new File(root, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    /** The file once the background work has made it (a busy machine needs more than one settle). */
    private static String read(File file) throws IOException {
        // An empty file counts as not yet written: up to 20 settles while it stays empty, then one
        // more. A missing file also has length 0, so it is waited on too, and readAllBytes then
        // throws; a file with bytes is read at once.
        if (file.length() == 0) {
            for (int i = 0; i < 20 && file.length() == 0; i++) {
                Host.settle();
            }
            Host.settle();
        }
        return new String(Files.readAllBytes(file.toPath()));
    }

    private FileActionController controller() {
        return tab.getHolder().controller;
    }

    /** Select mode from the toolbar, then the named row of the shown folder page checked. */
    private void select(String name) {
        FileDirFragment page = (FileDirFragment) Host.shownPage(tab);
        FileItem row = null;
        // Searches the page's listed items by title; the last match wins, and row stays null when
        // the page has not listed the name yet.
        for (FileItem item : (List<FileItem>) ((FilePresenter) page.getViewModel()).items) {
            if (item.file.getTitle().equals(name)) {
                row = item;
            }
        }
        // Select mode is turned on from the toolbar before the row is flagged, so the flag lands
        // in an active selection.
        assertTrue(tab.handleToolbarItem(new RoboMenuItem(R.id.action_select)));
        if (row != null) {
            // The row's file details (a zip's kind among them), as the row's bind loads them.
            ViewFinder.loadFileInfo(row.file, null);
            ((FileDirComponent) page.getPresenter()).selection.setItemFlagged(row, true);
        } else {
            // Until the folder page lists its rows: the row's file as the listing reads it.
            FileNode node = tab.getViewModel().getCurrentFolder().getChild(name);
            ViewFinder.loadFileInfo(node, null);
            // Without a listed row, the folder's child is wrapped as a FolderItem or FileEntryItem
            // by its kind and put into recentList directly, and depth is set to 1.
            tab.getViewModel().recentList.add(node instanceof DirectoryNode
                    ? new FolderItem((DirectoryNode) node) : new FileEntryItem(node));
            tab.getViewModel().depth.setValue(1);
        }
        Host.settle();
        // The action mode must be open afterwards, since action() reads it.
        assertNotNull(tab.actionMode);
    }

    /** Taps the action mode's item, without letting the work run. */
    private void action(int id) {
        ActionMode mode = tab.actionMode;
        assertNotNull(mode);
        // The callback is chosen by the root entry: TaskTypes.second gives the select-mode
        // callback, TaskTypes.third the copy-to one, any other the move-to one. The item goes
        // straight to its onActionItemClicked and nothing settles, so the caller decides when the
        // work runs.
        ActionMode.Callback callback = (ActionMode.Callback) (tab.getViewModel().getRootEntry() == TaskTypes.second
                ? tab.selectModeCallback.getValue() : tab.getViewModel().getRootEntry() == TaskTypes.third
                ? tab.copyToModeCallback.getValue() : tab.moveToModeCallback.getValue());
        assertTrue(callback.onActionItemClicked(mode, new RoboMenuItem(id)));
    }

    /** Copy to / move to: the destination folder is opened and done pressed. */
    private void into(String folder) {
        // The named child of the current folder must be a DirectoryNode; it is opened, then done
        // is pressed, with a settle after each step.
        controller().openDirectory((DirectoryNode) tab.getViewModel().getCurrentFolder().getChild(folder), false);
        Host.settle();
        action(R.id.action_done);
        Host.settle();
    }

    private AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Fails unless the latest dialog is still showing, so a dialog already dismissed does not
        // pass.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void enter(String text) {
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.inputView)).setText(text);
        // The text typed into inputView is what the positive button acts on; the settle lets the
        // work it starts run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    @Test
    public void copyToAFolderShowsItsProgressNotification() throws IOException {
        open();
        select("a.txt");
        action(R.id.action_copy_to);
        Host.settle();
        // dst is opened by hand rather than through into(), so the title can be checked before
        // done: the mode reads "Copy to dst".
        controller().openDirectory((DirectoryNode) tab.getViewModel().getCurrentFolder().getChild("dst"), false);
        Host.settle();
        assertEquals("Copy to dst", tab.actionMode.getTitle().toString());
        action(R.id.action_done);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        FileNotifier notifier = tab.getViewModel().fileOptionManager.getRequestCache();
        // The copy's notice id comes from the first entry of copyNotices; right after done the
        // notice is on the FILE_IN_PROCESS channel, and once the copy is read back it is gone.
        int id = ((TaskNotice) notifier.copyNotices.values().iterator().next()).id;
        Notification notice = shadowOf(manager).getNotification(id);
        assertEquals("com.dravavel.fileall.FILE_IN_PROCESS", notice.getChannelId());
        // A compress or extract started meanwhile takes another notice id.
        assertNotEquals(id, notifier.deleteIds.acquire());
        Host.settle();
        assertEquals("hello", read(new File(root, "dst/a.txt")));
        assertTrue(new File(root, "a.txt").exists());
        assertNull(shadowOf(manager).getNotification(id));
    }

    @Test
    public void aCopyWithNotificationsBlockedAsksForThemOnce() throws IOException {
        // Notifications are off before the app starts, and every event the notifier's EventHub
        // posts is collected into asked from before the copy is picked.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        open();
        FileNotifier notifier = tab.getViewModel().fileOptionManager.getRequestCache();
        List<Object> asked = new ArrayList<>();
        ((EventHub) notifier.eventBus.hooks.getValue()).events.subscribe(null, asked::add);
        select("a.txt");
        action(R.id.action_copy_to);
        Host.settle();
        into("dst");
        // The copy's progress updates ask no second time.
        assertEquals(1, asked.size());
        assertEquals("hello", read(new File(root, "dst/a.txt")));
    }

    @Test
    public void duplicateMakesASecondCopyInPlace() throws IOException {
        open();
        select("a.txt");
        action(R.id.action_duplicate);
        Host.settle();
        // Duplicate writes beside the original under the next free name: a.txt becomes a (1).txt.
        assertEquals("hello", read(new File(root, "a (1).txt")));
    }

    @Test
    public void moveToAFolder() throws IOException {
        open();
        select("a.txt");
        action(R.id.action_move_to);
        Host.settle();
        into("dst");
        assertEquals("hello", read(new File(root, "dst/a.txt")));
        // Unlike copy, the source must be gone.
        assertFalse(new File(root, "a.txt").exists());
    }

    @Test
    public void moveOntoAnExistingNameShowsTheResultSnackbar() throws IOException {
        write("dst/a.txt", "older");
        open();
        select("a.txt");
        action(R.id.action_move_to);
        Host.settle();
        into("dst");
        // The file already in dst keeps its text older, and a snackbar text starting "Could not
        // move a.txt: it already exists" shows in the tab's view.
        assertEquals("older", read(new File(root, "dst/a.txt")));
        assertTrue(String.valueOf(Host.texts(tab.requireView())),
                Host.texts(tab.requireView()).stream().anyMatch(t -> t.startsWith("Could not move a.txt: it already exists")));
    }

    @Test
    public void deleteAfterConfirming() {
        open();
        select("a.txt");
        action(R.id.action_delete);
        Host.settle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertFalse(new File(root, "a.txt").exists());
    }

    @Test
    public void aDeleteThatFailsShowsTheFailureSnackbar() throws IOException {
        File kept = write("locked/x.txt", "x");
        // The test stops here unless pin worked, since the failure it checks needs the file to
        // stay.
        assertTrue("the file could not be made undeletable", pin(kept, true));
        try {
            open();
            select("locked");
            action(R.id.action_delete);
            Host.settle();
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Host.settle();
            assertTrue(kept.exists());
            // The expected text is built from the app's own string with the folder name locked, so
            // the check follows the string resource.
            String shown = tab.getString(R.string.file_options_msg_delete_folder_failed, "locked");
            assertTrue(String.valueOf(Host.texts(tab.requireView())), Host.texts(tab.requireView()).contains(shown));
        } finally {
            pin(kept, false);
        }
    }

    /** Makes file undeletable (on) or deletable again: its folder read-only, and for root, who writes there anyway, the file immutable. */
    private static boolean pin(File file, boolean on) {
        // Clearing the folder's write flag is enough when canWrite then reads false; otherwise
        // chattr sets or clears the immutable flag and success means exit code 0. Unpinning gives
        // the write flag back and always runs chattr -i; when chattr cannot start, IOException
        // makes the result false.
        file.getParentFile().setWritable(!on);
        if (on && !file.getParentFile().canWrite()) {
            return true;
        }
        try {
            return new ProcessBuilder("chattr", on ? "+i" : "-i", file.getPath()).start().waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    /** An SD card volume beside the internal storage, without a.txt. */
    private static File card() {
        // The card folder sits in the cache folder, outside the cleared root, so an a.txt left
        // there by an earlier test is deleted; otherwise read() would find the old file.
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "5678-1234");
        card.mkdirs();
        new File(card, "a.txt").delete();
        // The volume takes the same string as the folder name and is added mounted and removable,
        // labelled SD card.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("5678-1234", card, "SD card", UserHandle.getUserHandleForUid(0),
                        Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        return card;
    }

    @Test
    public void copyToTheSdCardFromTheActionMode() throws IOException {
        File card = card();
        open();
        select("a.txt");
        // Copy to storage needs no folder pick and no done press; a.txt lands at the card's top
        // level.
        action(R.id.action_copy_to_storage);
        Host.settle();
        assertEquals("hello", read(new File(card, "a.txt")));
        assertTrue(new File(root, "a.txt").exists());
    }

    @Test
    public void moveToTheSdCardFromTheActionMode() throws IOException {
        File card = card();
        open();
        select("a.txt");
        action(R.id.action_move_to_storage);
        Host.settle();
        assertEquals("hello", read(new File(card, "a.txt")));
        assertFalse(new File(root, "a.txt").exists());
    }

    @Test
    public void newFolderThroughTheInputDialog() {
        open();
        // New folder is a toolbar item, so no row is picked; enter() types the name and presses
        // OK.
        assertTrue(tab.handleToolbarItem(new RoboMenuItem(R.id.action_new_folder)));
        Host.settle();
        enter("docs");
        assertTrue(new File(root, "docs").isDirectory());
    }

    @Test
    public void renameThroughTheInputDialog() throws IOException {
        open();
        select("a.txt");
        action(R.id.action_rename);
        Host.settle();
        enter("b.txt");
        assertEquals("hello", read(new File(root, "b.txt")));
        assertFalse(new File(root, "a.txt").exists());
    }

    @Test
    public void compressAFileThenExtractItHere() throws IOException {
        open();
        select("a.txt");
        action(R.id.action_compress);
        Host.settle();
        // Compressing a.txt makes a.zip beside it; extracting that gives a (1).txt, as a.txt is
        // still there.
        assertTrue(new File(root, "a.zip").isFile());

        select("a.zip");
        action(R.id.action_uncompress);
        Host.settle();
        assertEquals("hello", read(new File(root, "a (1).txt")));
    }

    /** A zip at path holding names; a name ending in "/" is a folder entry, a file holds its name. */
    private void zip(String path, String... names) throws IOException {
        // Entries are written in the order given, so a test decides whether a folder entry comes
        // before its files or is left out; a folder entry gets no data.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, path)))) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                if (!name.endsWith("/")) {
                    zip.write(name.getBytes());
                }
                zip.closeEntry();
            }
        }
    }

    /** Extracts the zip shown in the folder page, settling on until the events that follow have run. */
    private void extract(String name) {
        select(name);
        action(R.id.action_uncompress);
        // extract is select plus uncompress, then three settles, so whatever the extract sets off
        // has run before the next select or check.
        for (int i = 0; i < 3; i++) {
            Host.settle();
        }
    }

    /** In a folder page; the new folder's size scan reported its subfolder to the folder's row, which threw. */
    @Test
    public void extractAZipOfLooseFilesIntoAFolderNamedAfterIt() throws IOException {
        // pack.zip holds sub/, sub/y.txt and x.txt at its top, so its tree goes under a new folder
        // dst/pack; each file's text is its own entry name.
        zip("dst/pack.zip", "sub/", "sub/y.txt", "x.txt");
        open();
        controller().openDirectory((DirectoryNode) tab.getViewModel().getCurrentFolder().getChild("dst"), false);
        Host.settle();
        extract("pack.zip");
        assertEquals("x.txt", read(new File(root, "dst/pack/x.txt")));
        assertEquals("sub/y.txt", read(new File(root, "dst/pack/sub/y.txt")));
    }

    /**
     * Zips holding folders, listed in them or not, and the app's own zip of a folder extract into
     * their folder with the tree they hold (their files' folders were never made).
     */
    @Test
    public void zipsHoldingFoldersExtractWithTheirTree() throws IOException {
        // bundle has b.txt beside inner/, so both go under dst/bundle keeping inner/. mappe and
        // kiste hold one top folder named like the zip, and their files are read straight under
        // dst/mappe and dst/kiste, so that folder is not nested again.
        zip("dst/bundle.zip", "inner/a.txt", "b.txt");
        zip("dst/mappe.zip", "mappe/", "mappe/a.txt");
        // A loose file listed first; a shared folder the zip does not list.
        zip("dst/lose.zip", "b.txt", "inner/a.txt");
        zip("dst/kiste.zip", "kiste/a.txt", "kiste/b.txt");
        // The root's name inside it; two top folders, one's name the start of the other's, in both orders.
        zip("dst/proj.zip", "proj/", "proj/proj-notes/", "proj/proj-notes/n.txt", "proj/a.txt", "proj/sub/proj/",
                "proj/sub/proj/deep.txt");
        // two and owt each hold two top folders, Ablage and Ablage2, so both are kept under
        // dst/two and dst/owt whichever is listed first.
        zip("dst/two.zip", "Ablage/x.txt", "Ablage2/y.txt");
        zip("dst/owt.zip", "Ablage2/y.txt", "Ablage/x.txt");
        // Ablage with x.txt and sub/y.txt is made on disk for the app's own compress below.
        write("dst/Ablage/x.txt", "x");
        write("dst/Ablage/sub/y.txt", "y");
        open();
        controller().openDirectory((DirectoryNode) tab.getViewModel().getCurrentFolder().getChild("dst"), false);
        Host.settle();
        extract("bundle.zip");
        extract("mappe.zip");
        extract("lose.zip");
        extract("kiste.zip");
        extract("proj.zip");
        extract("two.zip");
        extract("owt.zip");
        // The failure text for kiste.zip must not be among the tab's texts.
        String failed = tab.getString(R.string.file_options_msg_uncompress_file_failed, "kiste.zip");
        assertFalse(Host.texts(tab.requireView()).contains(failed));
        select("Ablage");
        action(R.id.action_compress);
        Host.settle();
        extract("Ablage.zip");
        assertEquals("inner/a.txt", read(new File(root, "dst/bundle/inner/a.txt")));
        assertEquals("b.txt", read(new File(root, "dst/bundle/b.txt")));
        assertEquals("mappe/a.txt", read(new File(root, "dst/mappe/a.txt")));
        // dst/mappe holds one entry, a.txt, so no second mappe folder was made inside it.
        assertEquals(1, new File(root, "dst/mappe").list().length);
        assertEquals("b.txt", read(new File(root, "dst/lose/b.txt")));
        assertEquals("inner/a.txt", read(new File(root, "dst/lose/inner/a.txt")));
        assertEquals("kiste/b.txt", read(new File(root, "dst/kiste/b.txt")));
        assertEquals("proj/proj-notes/n.txt", read(new File(root, "dst/proj/proj-notes/n.txt")));
        assertEquals("proj/a.txt", read(new File(root, "dst/proj/a.txt")));
        assertEquals("proj/sub/proj/deep.txt", read(new File(root, "dst/proj/sub/proj/deep.txt")));
        // Three entries, proj-notes, a.txt and sub, so the inner proj/ under sub stays where it is
        // and is not taken for the root.
        assertEquals(3, new File(root, "dst/proj").list().length);
        for (String zip : List.of("two", "owt")) {
            assertEquals("Ablage/x.txt", read(new File(root, "dst/" + zip + "/Ablage/x.txt")));
            assertEquals("Ablage2/y.txt", read(new File(root, "dst/" + zip + "/Ablage2/y.txt")));
        }
        // Ablage itself is beside its zip, so the extract takes the next free name.
        assertEquals("x", read(new File(root, "dst/Ablage (1)/x.txt")));
        assertEquals("y", read(new File(root, "dst/Ablage (1)/sub/y.txt")));
        // Two entries, x.txt and sub, the same tree as the Ablage folder that was compressed.
        assertEquals(2, new File(root, "dst/Ablage (1)").list().length);
    }

    @Test
    public void anExtractThatFailsShowsTheFailureSnackbar() throws IOException {
        zip("broken.zip", "inner/a.txt", "b.txt");
        // Cut inside the first entry's data: the zip stream ends early.
        File broken = new File(root, "broken.zip");
        Files.write(broken.toPath(), Arrays.copyOf(Files.readAllBytes(broken.toPath()), 44));
        open();
        extract("broken.zip");
        String shown = tab.getString(R.string.file_options_msg_uncompress_file_failed, "broken.zip");
        // The failure text carries the zip's name and must be among the tab's texts.
        assertTrue(String.valueOf(Host.texts(tab.requireView())), Host.texts(tab.requireView()).contains(shown));
    }

    @Test
    public void newEmptyFileTakesAFreeName() {
        open();
        assertTrue(tab.handleToolbarItem(new RoboMenuItem(R.id.action_new_file_empty)));
        Host.settle();
        // a.txt is taken, so the empty file gets the name a (1).txt and length 0.
        enter("a.txt");
        assertTrue(new File(root, "a (1).txt").isFile());
        assertEquals(0, new File(root, "a (1).txt").length());
    }

    @Test
    public void toggleHiddenAddsTheDot() {
        open();
        select("a.txt");
        action(R.id.action_toggle_hidden);
        Host.settle();
        // Toggle hidden renames a.txt to .a.txt in place.
        assertTrue(new File(root, ".a.txt").exists());
        assertFalse(new File(root, "a.txt").exists());
    }
}
