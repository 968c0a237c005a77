/*
 * Tests a permission state holder on its own and through the activity's result callback. Queued
 * work runs only on the first grant, and the results of a request map to the granted, denied or
 * reset screen. An unknown permission is refused, and at API 32 the manager reports the listed
 * permissions granted and uses all-files access for storage.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import app.state3.ScreenState;
import app.state3.StateHolder;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;

import permission.Permission;
import permission.Permissions;
import permissions.PermissionManager;

import render.Renderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The permission states: what waits on a grant, how a request ends, and what an API level lacks. */
@RunWith(RobolectricTestRunner.class)
public class PermissionStateTest {

    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    @Test
    @Config(application = Application.class)
    public void workWaitsForTheGrantAndRunsOnce() {
        StateHolder state = new StateHolder(new Permission(Permissions.readMediaImages));
        // A started Renderer is the owner the queued work is tied to.
        Renderer owner = new Renderer();
        owner.start();
        int[] runs = {0};
        state.whenReady(owner, () -> { runs[0]++; return null; });

        // selectTab takes a check result, and a denial leaves the work waiting.
        state.selectTab(DENIED);
        assertEquals(0, runs[0]);
        state.selectTab(GRANTED);
        state.selectTab(DENIED);
        // Later grants after a denial do not run the work again, because the first grant used it
        // up.
        state.selectTab(GRANTED);
        assertEquals(1, runs[0]);
    }

    @Test
    public void resultsEndTheRequestAndUnknownPermissionsThrow() {
        Host.freshApp();
        MainActivity activity = Host.start();
        StateHolder audio = core.App.get().getFileOperations().mediaAudioState;
        // Request code 1 with the audio permission drives the app's own audio state.
        String[] asked = {Manifest.permission.READ_MEDIA_AUDIO};

        activity.onRequestPermissionsResult(1, asked, new int[] {DENIED});
        assertEquals(ScreenState.SECOND, audio.getScreen());
        // A later grant replaces the denied screen, so the state follows the newest result.
        activity.onRequestPermissionsResult(1, asked, new int[] {GRANTED});
        assertEquals(ScreenState.FIRST, audio.getScreen());
        // No results: the request was interrupted and can be asked again.
        activity.onRequestPermissionsResult(1, asked, new int[0]);
        assertEquals(ScreenState.DEFAULT, audio.getScreen());

        // CAMERA is not among the permissions the app handles, so its result is refused with an
        // exception.
        assertThrows(IllegalArgumentException.class,
                () -> activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {GRANTED}));
    }

    @Test
    @Config(application = Application.class, sdk = 32)
    public void permissionsAnApiLevelLacksCountAsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        Host.prepare();
        // These are denied on the shadow, yet checkGranted reports each one as granted at API 32.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Built directly against the application, without an activity.
        PermissionManager manager = new PermissionManager(app);

        assertEquals(GRANTED, manager.checkGranted(Permissions.readMediaImages));
        assertEquals(GRANTED, manager.checkGranted(Permissions.postNotifications));
        assertEquals(GRANTED, manager.checkGranted(Permissions.writeExternalStorage));
        // From API 30 the storage the app needs is all-files access.
        assertEquals(manager.manageStorageState, manager.getStateHolder());
    }
}
