/*
 * Starts the app with all-files access and the three media permissions denied and HOME set to the
 * media category, then follows the two ways access is asked for. The FILE tab's Allow opens the
 * system settings page for all-files access and lists storages after the grant and a resume.
 * HOME's Allow requests the media permissions, and the activity's result callback moves the images
 * state and runs work queued on it. One test also checks that the manifest requests every
 * permission in the app's permission list.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;

import app.state3.ScreenState;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import com.dravavel.fileall.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.home.content.ContentType;

import core.App;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import permission.Permissions;
import permissions.PermissionManager;

/** The app started without storage or media access asks for each, and a granted result reaches what waits on it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobsTest {

    /**
     * The media permissions HOME asks for, in the order of the request.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};

    private final Application app = RuntimeEnvironment.getApplication();
    private PermissionManager manager;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startWithoutAccess() {
        Host.freshApp();
        Host.prepare();
        // The app op is set to ignored so all-files access starts denied.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(92, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_IGNORED);
        shadowOf(app).denyPermissions(MEDIA);
        manager = App.get().getFileOperations();
        // Set before the activity is built, so HOME opens on the media category and needs the
        // media grants.
        App.get().getToolsModule().changeCurrentSelection(ContentType.MEDIA);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        activity = controller.get();
    }

    /** The next test gets an app component whose states read its own device's grants. */
    @After
    public void dropTheDeniedStates() {
        Host.freshApp();
    }

    private View tab(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void theManifestDeclaresEveryPermissionTheJobsCheckOrAskFor() throws Exception {
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        for (Permissions permission : Permissions.all) {
            // The permission's value is the failure message, naming the missing one.
            assertTrue(permission.value, Arrays.asList(declared).contains(permission.value));
        }
    }

    @Test
    public void fileTabAsksForAllFilesAccessAndListsStoragesOnceGranted() {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_file);
        Host.settle();
        assertTrue(Host.tap(tab("a2"), "Allow"));
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION",
                shadowOf(activity).getNextStartedActivity().getAction());

        // The user grants it on the settings screen and comes back.
        Host.grantAllFilesAccess();
        // Pausing and resuming makes the FILE tab check access again, as a return from the
        // settings screen would.
        controller.pause().resume();
        Host.settle();
        assertTrue(Host.texts(tab("a2")).contains("Internal storage"));
    }

    @Test
    public void homeAsksForMediaAndTheGrantedResultRunsTheWaitingWork() {
        // An array, so the lambda can count runs.
        int[] runs = {0};
        manager.mediaImagesState.whenReady(activity, () -> {
            runs[0]++;
            return null;
        });
        assertTrue(Host.tap(tab("a1"), "Allow"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(MEDIA), Arrays.asList(request.requestedPermissions));
        // Nothing runs while the request is open, and the state shows loading.
        assertEquals(0, runs[0]);
        assertEquals(ScreenState.LOADING, manager.mediaImagesState.getScreen());

        int granted = PackageManager.PERMISSION_GRANTED;
        // The permissions are granted on the shadow too, so later grant checks agree with the
        // results passed in.
        shadowOf(app).grantPermissions(MEDIA);
        // The request code from the recorded request routes the result to the waiting state.
        activity.onRequestPermissionsResult(request.requestCode, MEDIA, new int[] {granted, granted, granted});
        Host.settle();
        // The work ran once, after the grant, and the state shows its granted screen.
        assertEquals(1, runs[0]);
        assertEquals(ScreenState.FIRST, manager.mediaImagesState.getScreen());
    }
}
