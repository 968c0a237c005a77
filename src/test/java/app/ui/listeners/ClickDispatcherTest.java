/*
 * Drives MainActivity and ViewerActivity through Host against a prepared storage root, with list
 * view and name sorting stored before each test, and taps visible texts to see which intents the
 * app starts. Every test begins and ends with a fresh app component, so grants, storage and
 * settings from one test do not carry into the next. Host.tap settles after each click, so the
 * intent a tap started can be read straight after it.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.dravavel.fileall.ui.viewer.ViewerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.IOException;

import app.grid.LayoutMode;
import app.hook.ExtendedCounterState;
import app.settings2.SettingsHolder;
import app.sort.SortOrder;
import core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * ClickDispatcher's kinds as the app sets them on its views, tapped from the start. The others are
 * tapped by the job tests: 1 (ALL rows) AllTabJobsTest, 8 (HOME's permission tips) PermissionJobsTest,
 * 7 (HOME folder rows) HomeTabJobsTest, 5 (category list rows) CategoryListJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ClickDispatcherTest {
    /**
     * Storage root from Host.prepare; the folders a test creates under it are what the FILE tab
     * lists.
     */
    private File root;

    @Before
    public void setUp() {
        // freshApp runs before prepare, so the component that App.get builds below sees this
        // test's application and storage.
        Host.freshApp();
        root = Host.prepare();
        SettingsHolder settings = App.get().getToolsModule();
        // Both settings are written through their stored states before any activity starts, so the
        // folder pages open as a list sorted by name.
        settings.setSettingValue((ExtendedCounterState) settings.viewModeSetting.getValue(), LayoutMode.LIST_VIEW);
        settings.setSettingValue((ExtendedCounterState) settings.sortOrderSetting.getValue(), SortOrder.BY_NAME);
    }

    /** The next test gets an app component whose states read its own device's grants. */
    @After
    public void dropTheComponent() {
        Host.freshApp();
    }

    /**
     * Selects a bottom-bar tab, lets the app settle, and returns the window's root view so a text
     * can be found and tapped in it.
     */
    private static View shown(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(tab);
        Host.settle();
        return activity.getWindow().getDecorView();
    }

    /**
     * Kind 2: the FILE tab's all-files button asks once while the settings screen is open; back from
     * it refused, it asks again. (Asking and the grant: PermissionJobsTest.)
     */
    @Test
    public void fileTabAccessButtonAsksOnceUntilTheSettingsScreenReturns() {
        Application app = RuntimeEnvironment.getApplication();
        // Op 92 is the same op that Host.grantAllFilesAccess allows; MODE_ERRORED here means
        // all-files access is refused, so the FILE tab shows its request button.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(92, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Built directly rather than through Host.start, so no grant is given.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String allow = activity.getString(R.string.permission_request_action);
        String settings = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION";

        // The first tap opens the all-files access settings screen.
        assertTrue(Host.tap(shown(activity, R.id.navigation_file), allow));
        assertEquals(settings, shadowOf(activity).getNextStartedActivity().getAction());
        // A second tap while that screen counts as open starts nothing.
        assertTrue(Host.tap(activity.getWindow().getDecorView(), allow));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Pause then resume is how the return from settings reaches the activity; access is still
        // refused, so the next tap asks again.
        controller.pause().resume();
        Host.settle();
        assertTrue(Host.tap(activity.getWindow().getDecorView(), allow));
        assertEquals(settings, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Kinds 4, 3 and 12: storage row, folder row, then the viewer's file page "Open with". */
    @Test
    public void rowsLeadToTheViewerWhoseFilePageOpensWith() throws IOException {
        // One folder holding one file gives a fixed path to tap: the storage row, then the folder
        // row, then the file row.
        File folder = new File(root, "0kinds");
        folder.mkdirs();
        new File(folder, "kinds.txt").createNewFile();
        // Host.start grants all-files access, so the Internal storage row is listed.
        MainActivity activity = Host.start();
        assertTrue(Host.tap(shown(activity, R.id.navigation_file), "Internal storage"));
        assertTrue(Host.tap(activity.getWindow().getDecorView(), "0kinds"));
        assertTrue(Host.tap(activity.getWindow().getDecorView(), "kinds.txt"));
        // The file tap starts ViewerActivity; its intent is reused to build the viewer, so the
        // viewer opens that same file.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), started.getComponent().getClassName());

        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, started).setup().get();
        // Settling lets the viewer build its pages before the Open with text is searched for.
        Host.settle();
        assertTrue(Host.tap(viewer.getWindow().getDecorView(), viewer.getString(R.string.action_open_with)));
        // Open with wraps an ACTION_VIEW intent in a chooser; the inner intent's data ends with
        // the file's name.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(String.valueOf(view.getData()), String.valueOf(view.getData()).endsWith("kinds.txt"));
    }
}
