/*
 * Runs each category file list from a real app start under Robolectric. startOnList writes files
 * into DCIM with matching MediaRows rows, grants media permissions, picks the category in
 * settings, starts MainActivity and refreshes the list. list finds the visible
 * BaseFileListFragment among the children of the fragment tagged "a1", and names maps its
 * visibleFiles to file names. The tests tap rows or run long-press items through rowMenu, then
 * check the started intents, the FileSelection read back from the host registry, the delete dialog
 * and the files on disk. List sessions outlive a test, so most checks use containment or an index
 * lookup rather than exact lists.
 */
package app.filelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ContextMenu;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.filelist3.ActionModeCallback;
import app.filelist3.BaseFileListFragment;
import app.filelist3.FileItemHolder;
import app.filelist3.FileItemViewHolder;
import app.files.FileNode;
import app.home.content.ContentType;
import app.hook.ExtendedCounterState;
import app.injection.ItemActions;
import app.selection.FileSelection;
import app.settings2.SettingsHolder;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.dravavel.fileall.suite.view.ContextMenuConstraintLayout;
import com.dravavel.fileall.ui.info.InfoActivity;
import com.dravavel.fileall.ui.viewer.ViewerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import core.App;

/** The category file lists under HOME, each opened as the "All ..." row leaves HOME (restored at start). */
@RunWith(RobolectricTestRunner.class)
public class CategoryListJobsTest {

    /** MediaStore rows of kind for the names (files made in a folder of the storage, each older and larger than the one before), then the app started on the list of type. */
    static MainActivity startOnList(ContentType type, String kind, String... names) throws IOException {
        Host.freshApp();
        File dir = new File(Host.prepare(), "DCIM");
        // mkdirs returns false when DCIM already exists from an earlier test; the result is
        // ignored, so the folder is simply reused.
        dir.mkdirs();
        // install clears earlier rows and restarts ids at 1, so the rows added below get ids 1 to
        // n in the order of names.
        MediaRows.install();
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            // File i holds i + 1 zero bytes. The first name is 1 byte, the second 2 and so on,
            // which gives the size order the rule tests expect.
            Files.write(file.toPath(), new byte[i + 1]);
            // Each later name is set 1000 ms older than the one before, so the first name is the
            // newest file on disk.
            file.setLastModified(1_600_000_000_000L - 1000L * i);
            // For three names, dateAdded runs 3000, 2000, 1000 and duration runs 1000, 2000, 3000.
            // The rows' date order therefore matches the files' modified order.
            MediaRows.add(kind, file, 1000L * (names.length - i), 1000L * (i + 1));
        }
        // These permissions are granted before Host.start, so they are already in place when the
        // activity first runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        SettingsHolder settings = App.get().getToolsModule();
        // The category and the filterPreference value are set before the start, so the activity
        // opens on this category's list.
        settings.changeCurrentSelection(type);
        settings.setSettingValue((ExtendedCounterState) settings.filterPreference.getValue(), Boolean.TRUE);
        MainActivity activity = Host.start();
        // Refresh: the list reloads its session from MediaStore (sessions outlive a test in one JVM).
        list(activity).getToolbar().getMenu().performIdentifierAction(com.dravavel.fileall.R.id.action_refresh, 0);
        Host.settle();
        return activity;
    }

    /**
     * Returns the first visible BaseFileListFragment among the children of the fragment tagged
     * "a1". If none is visible the test fails with an AssertionError.
     */
    static BaseFileListFragment list(MainActivity activity) {
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("a1");
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFileListFragment && child.isVisible()) {
                return (BaseFileListFragment) child;
            }
        }
        throw new AssertionError("no file list shown");
    }

    static List<String> names(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            // Every element must be a FileListItem; any other type throws ClassCastException here.
            out.add(((app.filelist.ui.FileListItem) item).file.name());
        }
        return out;
    }

    /** Taps the row of name: the viewer starts, with the tapped file and the list's files (in its order) in the Services slot "a1". */
    static void assertTapOpensViewer(MainActivity activity, String name) {
        // The list order is captured before the tap, because the files handed to the viewer must
        // match it exactly.
        List<String> listed = names(list(activity).getViewModel().visibleFiles);
        // Scrolled to, as the list may hold other tests' files (the sessions outlive a test).
        list(activity).getRecyclerView().scrollToPosition(listed.indexOf(name));
        Host.settle();
        assertTrue(Host.tap(list(activity).requireView(), name));
        // Each getNextStartedActivity call takes one started intent off the shadow, so a later
        // call does not see this one again.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), started.getComponent().getClassName());
        // The FileSelection handed to the viewer is read back from the registry slot "a1",
        // resolved with a new ItemActions over the same registry.
        FileSelection handed = (FileSelection) App.get().getHostRegistry()
                .resolveHost("a1", new ItemActions(App.get().getHostRegistry())).value;
        assertEquals(name, handed.currentFile.name());
        List<String> files = new ArrayList<>();
        for (Object file : handed.files) {
            files.add(((FileNode) file).name());
        }
        // Whole-list equality: the viewer gets every listed file in list order, not just the
        // tapped one.
        assertEquals(listed, files);
    }

    @Test
    public void imagesListOpensTheTappedImageInTheViewerWithAllItsFiles() throws IOException {
        // The names are given out of alphabetical order. Only containment is checked, since files
        // from earlier tests may also be listed.
        MainActivity activity = startOnList(ContentType.IMAGES, "images", "b.jpg", "a.jpg", "c.png");
        assertTrue(Host.texts(list(activity).requireView()).contains("All images"));
        assertTrue(names(list(activity).getViewModel().visibleFiles).containsAll(List.of("a.jpg", "b.jpg", "c.png")));
        assertTapOpensViewer(activity, "b.jpg");
    }

    @Test
    public void videosListOpensTheTappedVideo() throws IOException {
        // The videos list gets two rows of kind "video"; the tap targets the second name given.
        MainActivity activity = startOnList(ContentType.VIDEOS, "video", "b.mp4", "a.mp4");
        assertTrue(Host.texts(list(activity).requireView()).contains("All videos"));
        assertTrue(names(list(activity).getViewModel().visibleFiles).containsAll(List.of("a.mp4", "b.mp4")));
        assertTapOpensViewer(activity, "a.mp4");
    }

    @Test
    public void audioListOpensTheTappedSong() throws IOException {
        MainActivity activity = startOnList(ContentType.AUDIO, "audio", "b.mp3", "a.mp3");
        assertTrue(Host.texts(list(activity).requireView()).contains("All audio"));
        assertTrue(names(list(activity).getViewModel().visibleFiles).containsAll(List.of("a.mp3", "b.mp3")));
        assertTapOpensViewer(activity, "b.mp3");
    }

    @Test
    public void mediaListOpensTheTappedFile() throws IOException {
        // MEDIA is fed only "video" rows, so the mixed list is checked through its videos.
        MainActivity activity = startOnList(ContentType.MEDIA, "video", "b.mp4", "a.mp4");
        assertTrue(Host.texts(list(activity).requireView()).contains("All media"));
        assertTrue(names(list(activity).getViewModel().visibleFiles).containsAll(List.of("a.mp4", "b.mp4")));
        assertTapOpensViewer(activity, "a.mp4");
    }

    /** The row of name's long-press menu item id, handed with the menu info the row's layout gives. */
    static boolean rowMenu(MainActivity activity, String name, int id) {
        BaseFileListFragment list = list(activity);
        // The index in visibleFiles is used as the adapter position for scrolling and for finding
        // the view holder.
        int position = names(list.getViewModel().visibleFiles).indexOf(name);
        list.getRecyclerView().scrollToPosition(position);
        Host.settle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which is why
        // the scroll and the settle come first.
        FileItemHolder row = (FileItemHolder) ((FileItemViewHolder) list.getRecyclerView().findViewHolderForAdapterPosition(position)).holder;
        // The menu info is taken from the row's ContextMenuConstraintLayout, so the fragment
        // receives the info that this row's layout reports.
        ContextMenu.ContextMenuInfo info = ((ContextMenuConstraintLayout) row.contextMenuLayout.getValue()).getCmInfo();
        // getMenuInfo is overridden so that onContextItemSelected can tell which row the item
        // belongs to.
        boolean handled = list.onContextItemSelected(new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        Host.settle();
        return handled;
    }

    @Test
    public void imageRowMenuOpensSharesOpensWithShowsInfoDeletesAndShowsInFolder() throws IOException {
        MainActivity activity = startOnList(ContentType.IMAGES, "images", "m1.jpg", "m2.jpg");
        assertTrue(rowMenu(activity, "m1.jpg", R.id.action_open));
        // Open starts ViewerActivity directly, without a chooser.
        assertEquals(ViewerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rowMenu(activity, "m1.jpg", R.id.action_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Share and Open with start an intent that wraps another one; EXTRA_INTENT holds the inner
        // SEND or VIEW intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(rowMenu(activity, "m1.jpg", R.id.action_open_with));
        assertEquals(Intent.ACTION_VIEW, ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(rowMenu(activity, "m1.jpg", R.id.action_get_info));
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Delete asks first. The dialog's text names the file, and the positive button removes
        // both the row and the file on disk.
        assertTrue(rowMenu(activity, "m1.jpg", R.id.action_delete));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(ask.getWindow().getDecorView()).contains("Delete m1.jpg?"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // This is an exact list: after the refresh at start, only this test's remaining file
        // m2.jpg is shown.
        assertEquals(List.of("m2.jpg"), names(list(activity).getViewModel().visibleFiles));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM/m1.jpg").exists());

        // Action mode: select all, then share the selection.
        BaseFileListFragment list = list(activity);
        // Select all starts the action mode, and its callback is then given a Share item directly.
        list.getToolbar().getMenu().performIdentifierAction(R.id.action_select_all, 0);
        Host.settle();
        // The callback returns true for Share, and the intent it starts again wraps a SEND.
        assertTrue(((ActionModeCallback) list.actionModeCallback.getValue()).onActionItemClicked(list.actionMode, new RoboMenuItem(R.id.action_share)));
        share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // Show in file switches the bottom navigation to the FILE tab.
        assertTrue(rowMenu(activity, "m2.jpg", R.id.action_show_in_file));
        assertEquals(R.id.navigation_file, ((BottomNavigationView) activity.findViewById(R.id.navigationView)).getSelectedItemId());
    }
}
