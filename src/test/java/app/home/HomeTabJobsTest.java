/*
 * Drives the whole app from MainActivity through the HOME tab (fragment tag a1) and checks both
 * shown texts and view-model rows. setUp resets the app, writes real media files under the root
 * from Host.prepare, registers each file as a MediaRows entry, and clears the four media sessions.
 * start stores a content type and the folder-screen settings before the activity is created, so
 * HOME opens on that type's folder screen. The helpers find HOME's shown child fragment, read its
 * view model, fire toolbar and action-mode items, and tap views by text. Each helper ends with
 * Host.settle, so posted work runs before any assertion.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.fragment.app.Fragment;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.dravavel.fileall.ui.info.InfoActivity;
import com.dravavel.fileall.ui.main.home.content.ContentDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.filelist.MediaRows;
import app.home.content.ContentType;
import app.filebrowser.FileItem;
import app.filebrowser.FolderItem;
import app.filebrowser.HomeViewModel;
import app.hook.ExtendedCounterState;
import app.list.ActionModeCallback;
import app.list.BaseFileListFragment;
import app.settings2.SettingsHolder;
import core.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The HOME tab's jobs from the app's start: the folder screen of the stored content type, the chooser, the toolbar, a folder's files, multi-select. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeTabJobsTest {

    /**
     * The storage root from Host.prepare; every media path below is relative to it.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        Host.freshApp();
        root = Host.prepare();
        MediaRows.install();
        // Images in three folders whose orders differ by each sort: name (apple, Banana, cherry), path
        // (Banana, apple, cherry), quantity (cherry 1, apple 2, Banana 3), size (Banana 30, cherry 100,
        // apple 1000) and date (apple, cherry, Banana).
        media("images", "apple/a1.jpg", 500, "apple/a2.jpg", 500, "Banana/b1.jpg", 10, "Banana/b2.jpg", 10,
                "Banana/b3.jpg", 10, "cherry/c1.jpg", 100);
        // One video and one audio file, each in its own folder, so MEDIA totals 6 images + 1 + 1 =
        // 8.
        media("video", "Movies/v.mp4", 50);
        media("audio", "Music/s.mp3", 50);
        // Folder times are set after all files are written, because creating a file inside a
        // folder updates that folder's time. The result is apple 1,000,000 < cherry 2,000,000 <
        // Banana 3,000,000.
        new File(root, "apple").setLastModified(1_000_000L);
        new File(root, "cherry").setLastModified(2_000_000L);
        new File(root, "Banana").setLastModified(3_000_000L);
        // The media libraries are app singletons: each test loads them from its own rows.
        app.cache.SyncController libraries = App.get().getFileModule();
        for (app.session.Session library : Arrays.asList(libraries.getImageFlow(), libraries.getVideoFlow(),
                libraries.getAudioFlow(), libraries.getFileFlow())) {
            library.clear();
        }
        // The permissions are granted in setUp, so every test starts already holding media read
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
    }

    /**
     * pathsAndSizes alternates a path relative to root with an Integer byte count.
     * "cherry/c1.jpg", 100 writes a zero-filled 100-byte file and adds its row to the named table.
     * An odd number of arguments would index past the end, and a size that is not an Integer fails
     * the cast.
     */
    private void media(String table, Object... pathsAndSizes) throws Exception {
        for (int i = 0; i < pathsAndSizes.length; i += 2) {
            File file = new File(root, (String) pathsAndSizes[i]);
            // mkdirs creates a new folder such as Dates on the way.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[(Integer) pathsAndSizes[i + 1]]);
            MediaRows.add(table, file, 1L, 1000L);
        }
    }

    /**
     * Everything is stored before Host.start, so the activity reads these values when it is
     * created instead of changing them after it is shown.
     */
    private static MainActivity start(ContentType type) {
        SettingsHolder settings = App.get().getToolsModule();
        settings.changeCurrentSelection(type);
        // No folder opened and hidden folders left out: HOME starts on the type's folder screen.
        settings.setSettingValue((ExtendedCounterState) settings.filterPreference.getValue(), false);
        settings.setSettingValue((ExtendedCounterState) settings.showHiddenSetting.getValue(), false);
        settings.selectFolder(app.storage.virtual.AllStorageFolder.INSTANCE);
        return Host.start();
    }

    /**
     * HOME lives under tag a1, while the FILE tab is found under a2.
     */
    private static Fragment home(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("a1");
    }

    /** The HOME tab's shown child screen: a folder screen, or a folder's file list. */
    private static Fragment shownScreen(MainActivity activity) {
        // The folder screen and a folder's file list both sit in HOME's child manager, and Back
        // returns the same folder-screen instance. That is why visibility, not presence, picks the
        // shown one. When no child is visible, the result is null.
        for (Fragment child : home(activity).getChildFragmentManager().getFragments()) {
            if (child.isVisible()) {
                return child;
            }
        }
        return null;
    }

    private static BaseFileListFragment screen(MainActivity activity) {
        return (BaseFileListFragment) shownScreen(activity);
    }

    /** The folder screen's rows as shown: the "All ..." row, then each folder, with their counts. */
    private static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        // Each row becomes a name and a count. A FolderItem gives its path and item count, such as
        // "apple 2". Any other row is cast to FileItem and gives its folder file's name and
        // parents count.
        for (Object row : screen(activity).getViewModel().displayItems) {
            rows.add(row instanceof FolderItem ? ((FolderItem) row).path + " " + ((FolderItem) row).items.size()
                    : ((FileItem) row).folder.file.getName() + " " + ((FileItem) row).folder.parents.size());
        }
        return rows;
    }

    private static void menu(MainActivity activity, int id) {
        // performIdentifierAction runs the same handler a tap on that menu item would, without
        // needing a visible overflow menu.
        screen(activity).getToolbarView().getMenu().performIdentifierAction(id, 0);
        Host.settle();
    }

    /** A tap on the action mode's item. */
    private static void action(MainActivity activity, int id) {
        BaseFileListFragment screen = screen(activity);
        ((ActionModeCallback) screen.sortModeLazy.getValue()).onActionItemClicked(screen.pendingRequest,
                screen.pendingRequest.getMenu().findItem(id));
        Host.settle();
    }

    private static boolean tap(MainActivity activity, String text) {
        // Returns whether a view with that text was found and clicked in HOME's tree. Every call
        // is asserted true, so a missing row fails at the tap.
        return Host.tap(home(activity).requireView(), text);
    }

    @Test
    public void homeShowsTheFolderScreenOfTheStoredContentType() {
        MainActivity activity = start(ContentType.MEDIA);
        assertEquals("Media", Host.texts(home(activity).requireView()).get(0));
        // 6 images + 1 video + 1 audio gives the count of 8.
        assertEquals("All media 8", rows(activity).get(0));
        assertEquals(Arrays.asList("Banana 3", "Movies 1", "Music 1", "apple 2", "cherry 1"), folders(activity));
        // Each folder screen follows the stored choice, with its own settings and media.
        App.get().getToolsModule().changeCurrentSelection(ContentType.IMAGES);
        Host.settle();
        assertEquals("Images", Host.texts(home(activity).requireView()).get(0));
        assertEquals("All images 6", rows(activity).get(0));
        assertEquals(Arrays.asList("Banana 3", "apple 2", "cherry 1"), folders(activity));
        App.get().getToolsModule().changeCurrentSelection(ContentType.VIDEOS);
        Host.settle();
        assertEquals("Videos", Host.texts(home(activity).requireView()).get(0));
        assertEquals(Arrays.asList("All videos 1", "Movies 1"), rows(activity));
        App.get().getToolsModule().changeCurrentSelection(ContentType.AUDIO);
        Host.settle();
        assertEquals("Audio", Host.texts(home(activity).requireView()).get(0));
        assertEquals(Arrays.asList("All audio 1", "Music 1"), rows(activity));
    }

    /** The folder rows after the "All ..." one, in name order (the test of each sort is the toolbar's). */
    private static List<String> folders(MainActivity activity) {
        // Drops row 0 and sorts by String order, where uppercase letters come before lowercase.
        // That is why "Banana 3" and "Movies 1" precede "apple 2".
        List<String> folders = new ArrayList<>(rows(activity).subList(1, rows(activity).size()));
        java.util.Collections.sort(folders);
        return folders;
    }

    @Test
    public void toolbarTapOpensTheChooserWhoseChoiceHomeShows() {
        MainActivity activity = start(ContentType.MEDIA);
        // The click starts ContentDialog as an activity. Robolectric does not launch it by itself,
        // so the test takes the recorded intent and builds the dialog from it.
        screen(activity).getToolbarView().performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDialog.class.getName(), started.getComponent().getClassName());
        ContentDialog dialog = Robolectric.buildActivity(ContentDialog.class, started).setup().get();
        Host.settle();
        View rows = dialog.getWindow().getDecorView();
        assertEquals(Arrays.asList("Media", "Images", "Videos", "Audio"), Host.texts(rows));

        // One tap both stores VIDEOS and updates the HOME that is already shown.
        assertTrue(Host.tap(rows, "Videos"));
        SettingsHolder settings = App.get().getToolsModule();
        assertSame(ContentType.VIDEOS, ((ExtendedCounterState) settings.contentTypePreference.getValue()).settings.getValue());
        assertEquals("Videos", Host.texts(home(activity).requireView()).get(0));
        assertEquals(Arrays.asList("All videos 1", "Movies 1"), rows(activity));

        // A new start (a new process) shows the stored choice once it is read, not the default Media.
        Host.freshApp();
        // Host.start is called without start(...), so nothing sets the type here; Videos can only
        // come from what was stored.
        MainActivity again = Host.start();
        assertEquals("Videos", Host.texts(home(again).requireView()).get(0));
        assertEquals(Arrays.asList("All videos 1", "Movies 1"), rows(again));
    }

    @Test
    public void folderScreenToolbarSortsSwitchesLayoutShowsHiddenAndRefreshes() throws Exception {
        // The .secret folder's name starts with a dot, and start turned showing hidden files off,
        // so this image's folder begins hidden.
        media("images", ".secret/h.jpg", 1);
        MainActivity activity = start(ContentType.IMAGES);
        // sorts and orders pair up by index: each menu id must yield the expected folder order at
        // the same position.
        int[] sorts = {R.id.action_sort_by_name, R.id.action_sort_by_path, R.id.action_sort_by_quantity,
                R.id.action_sort_by_file_size, R.id.action_sort_by_date_modified};
        String[][] orders = {{"apple 2", "Banana 3", "cherry 1"}, {"Banana 3", "apple 2", "cherry 1"},
                {"cherry 1", "apple 2", "Banana 3"}, {"Banana 3", "cherry 1", "apple 2"},
                {"apple 2", "cherry 1", "Banana 3"}};
        for (int i = 0; i < sorts.length; i++) {
            menu(activity, sorts[i]);
            // subList(1, 4) skips the All row and takes the three visible image folders.
            assertEquals(Arrays.asList(orders[i]), rows(activity).subList(1, 4));
        }
        // Returns to name sort, so the group-flag check starts from a known order.
        menu(activity, R.id.action_sort_by_name);
        // With the screen's group flag on, each sort's order comes reversed.
        HomeViewModel model = screen(activity).getViewModel();
        // The flag is set back to false right after the check, so the later index-based checks see
        // ascending name order again.
        model.settings.setSettingValue((ExtendedCounterState) model.groupByFolderLazy.getValue(), true);
        menu(activity, R.id.action_sort_by_path);
        assertEquals(Arrays.asList("cherry 1", "apple 2", "Banana 3"), rows(activity).subList(1, 4));
        model.settings.setSettingValue((ExtendedCounterState) model.groupByFolderLazy.getValue(), false);
        menu(activity, R.id.action_sort_by_name);

        // The current layout is recorded instead of assuming a default, so two toggles must flip
        // it and then restore it whichever way it began.
        boolean grid = screen(activity).getRecyclerView().getLayoutManager() instanceof GridLayoutManager;
        menu(activity, R.id.action_view_mode);
        assertEquals(!grid, screen(activity).getRecyclerView().getLayoutManager() instanceof GridLayoutManager);
        menu(activity, R.id.action_view_mode);
        assertEquals(grid, screen(activity).getRecyclerView().getLayoutManager() instanceof GridLayoutManager);

        assertFalse(rows(activity).contains(".secret 1"));
        menu(activity, R.id.action_show_hidden_files);
        assertTrue(rows(activity).contains(".secret 1"));
        // The menu item's checked state follows the setting, not just the rows.
        assertTrue(screen(activity).getToolbarView().getMenu().findItem(R.id.action_show_hidden_files).isChecked());
        menu(activity, R.id.action_show_hidden_files);
        assertFalse(rows(activity).contains(".secret 1"));

        // The new file and row are not shown until a reload. Under name order the rows are All,
        // apple, Banana, cherry, so cherry sits at index 3.
        media("images", "cherry/c2.jpg", 1);
        menu(activity, R.id.action_refresh);
        assertEquals("cherry 2", rows(activity).get(3));
        // A pull on the list reloads too.
        media("images", "cherry/c3.jpg", 1);
        // No public call fires a pull, so the listener is read from SwipeRefreshLayout's private
        // mListener field and its onRefresh is called, as a completed swipe would. This depends on
        // that library field keeping its name.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(screen(activity).getSwipeRefreshLayout())).onRefresh();
        Host.settle();
        assertEquals("cherry 3", rows(activity).get(3));
    }

    @Test
    public void tappedFolderShowsItsFilesAndBackReturns() {
        MainActivity activity = start(ContentType.IMAGES);
        // Kept so that, after Back, the same fragment instance must be shown again, not a rebuilt
        // one.
        Fragment folders = shownScreen(activity);
        assertTrue(tap(activity, "Banana"));
        List<String> files = Host.texts(home(activity).requireView());
        // The first text is the folder's name, used as the list title.
        assertEquals("Banana", files.get(0));
        assertTrue(files.containsAll(Arrays.asList("b1.jpg", "b2.jpg", "b3.jpg")));
        // Only Banana's files are listed, not files from other folders.
        assertFalse(files.contains("a1.jpg"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.settle();
        assertSame(folders, shownScreen(activity));
        assertEquals("Images", Host.texts(home(activity).requireView()).get(0));
        // A folder tapped after Back shows its files again.
        assertTrue(tap(activity, "cherry"));
        // After Back, tapping another folder opens a list again: its title, then its only file.
        assertEquals(Arrays.asList("cherry", "c1.jpg"), Host.texts(home(activity).requireView()).subList(0, 2));

        // HOME's folder is its own: the FILE tab opens on its storage list, then and after a new start,
        // where HOME shows the folder again.
        assertEquals(Arrays.asList("Storage"), fileTabPages(activity));
        Host.freshApp();
        MainActivity again = Host.start();
        // After a new start, HOME reopens the folder it last showed, with no tap needed.
        assertEquals(Arrays.asList("cherry", "c1.jpg"), Host.texts(home(again).requireView()).subList(0, 2));
        assertEquals(Arrays.asList("Storage"), fileTabPages(again));
    }

    /** The FILE tab's page titles, once it is opened. */
    private static List<String> fileTabPages(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        // Selecting the FILE item needs a settle before the a2 fragment has a view to read.
        Host.settle();
        return Host.texts(activity.getSupportFragmentManager().findFragmentByTag("a2").requireView().findViewById(R.id.tabLayout));
    }

    @Test
    public void checkedFoldersAreSharedShownInfoShownInFileAndDeletedAfterAsking() {
        MainActivity activity = start(ContentType.IMAGES);
        // action_select starts multi-select, so the following taps check folders instead of
        // opening them.
        menu(activity, R.id.action_select);
        assertTrue(tap(activity, "Banana"));
        assertTrue(tap(activity, "cherry"));
        // The title counts checked folders.
        assertEquals("2 selected", screen(activity).pendingRequest.getTitle().toString());
        action(activity, R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The started intent carries the share intent in EXTRA_INTENT. Its 4 clip items are
        // Banana's 3 images plus cherry's 1, so folders are shared as their media files.
        assertEquals(4, share.getClipData().getItemCount());
        // Sharing ends the action mode, which is why select is started again before each later
        // action.
        assertTrue(screen(activity).pendingRequest == null);

        menu(activity, R.id.action_select);
        assertTrue(tap(activity, "cherry"));
        action(activity, R.id.action_get_info);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        InfoActivity shown = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        Host.settle();
        // The info screen lists the checked folder's name.
        assertTrue(Host.texts(shown.getWindow().getDecorView()).contains("cherry"));

        menu(activity, R.id.action_select);
        assertTrue(tap(activity, "Banana"));
        assertTrue(tap(activity, "cherry"));
        action(activity, R.id.action_delete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question counts the 2 checked folders, not their 4 files.
        assertTrue(Host.texts(ask.getWindow().getDecorView()).contains("Delete 2 items?"));
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The confirmed folders' media are deleted (DialogClickListener 3).
        assertFalse(new File(root, "Banana/b1.jpg").exists());
        assertFalse(new File(root, "cherry/c1.jpg").exists());
        // Only apple's 2 images remain, and the All row drops from 6 to 2.
        assertEquals(Arrays.asList("All images 2", "apple 2"), rows(activity));
        // The shown "All" row has its new count too (not only the screen's model).
        assertEquals(Arrays.asList("All", "2", "apple", "2"), Host.texts(screen(activity).getRecyclerView()));

        menu(activity, R.id.action_select);
        assertTrue(tap(activity, "apple"));
        action(activity, R.id.action_show_in_file);
        // Show in file switches the bottom navigation to the FILE tab.
        assertEquals(R.id.navigation_file, ((BottomNavigationView) activity.findViewById(R.id.navigationView)).getSelectedItemId());
        // The FILE tab shows the folder holding it, with its row found (the pending request cleared).
        assertTrue(Host.texts(activity.getSupportFragmentManager().findFragmentByTag("a2").requireView()).contains("apple"));
        // The activity's saved state is empty again once the FILE tab has found the row.
        assertEquals(null, activity.getState().savedState.getValue());

        // The last folder's delete takes the "All" row too.
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_home);
        Host.settle();
        menu(activity, R.id.action_select);
        assertTrue(tap(activity, "apple"));
        action(activity, R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // With no media left, no rows remain at all, not even "All images 0".
        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void nameFilterNarrowsTheFolderRows() {
        MainActivity activity = start(ContentType.IMAGES);
        android.view.MenuItem search = screen(activity).getToolbarView().getMenu().findItem(R.id.action_search);
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("Banana", false);
        Host.settle();
        // While filtering, only the matching folder row is shown, with no All row.
        assertEquals(Arrays.asList("Banana 3"), rows(activity));
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("", false);
        Host.settle();
        // An empty query restores every folder, and folders drops the All row again.
        assertEquals(Arrays.asList("Banana 3", "apple 2", "cherry 1"), folders(activity));
    }

    @Test
    public void deleteNeedingConsentAsksTheSystemOnceTheBatchEnds() {
        MainActivity activity = start(ContentType.IMAGES);
        // MediaStore can no longer delete cherry's image (as for another app's file): its delete counts 0.
        MediaRows.remove(new File(root, "cherry/c1.jpg"));
        menu(activity, R.id.action_select);
        assertTrue(tap(activity, "apple"));
        assertTrue(tap(activity, "cherry"));
        action(activity, R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // The deletable file goes right away, without waiting for the refused one.
        assertFalse(new File(root, "apple/a1.jpg").exists());
        // Once every count ended, the batch asks the system to delete the refused file.
        assertTrue(shadowOf(activity).getLastIntentSenderRequest() != null);
    }

    @Test
    public void mediaAddedWhileShownJoinItsFolderAndTheAllRow() throws Exception {
        MainActivity activity = start(ContentType.IMAGES);
        // New files and rows are added without a reload. Only the event posted below makes them
        // appear.
        media("images", "cherry/c9.jpg", 1, "Dates/d.jpg", 1);
        // The storage walk posts the files it finds (StorageListener); the media library turns them into category events.
        app.files.DirectoryNode cherry = (app.files.DirectoryNode) app.files.factory.NodeFactory.fromFile(null, new File(root, "cherry"), false);
        app.files.DirectoryNode dates = (app.files.DirectoryNode) app.files.factory.NodeFactory.fromFile(null, new File(root, "Dates"), false);
        ArrayList<Object> found = new ArrayList<>(Arrays.asList(app.files.factory.NodeFactory.fromFile(cherry, new File(root, "cherry/c9.jpg"), false),
                app.files.factory.NodeFactory.fromFile(dates, new File(root, "Dates/d.jpg"), false)));
        // The storage holding the cherry folder is looked up to head the posted list.
        app.storage.StorageRootInfo storage = App.get().getAnalyticsModule().findStorage(cherry, false);
        // The list is posted on the holder's event, and settle lets the media library handle it.
        com.dravavel.suite.event.EventBus.post(((app.file.model.EventHolder) App.get().getServices().eventHolder.getValue()).event,
                new app.file.model.StorageFileList(storage, found));
        Host.settle();
        // 6 images + c9 + d = 8. Dates appears as a new folder with 1, and cherry rises to 2.
        assertEquals("All images 8", rows(activity).get(0));
        assertEquals(Arrays.asList("Banana 3", "Dates 1", "apple 2", "cherry 2"), folders(activity));
    }
}
