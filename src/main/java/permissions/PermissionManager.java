/*
 * Builds a StateHolder for each app permission, seeds it with the current grant result, and picks
 * which holder applies on the running API level. Instance methods read and refresh grants. The
 * static helpers mark holders LOADING and send one ActivityCompat.requestPermissions call, whose
 * result is handled in the activity. The read-external holder, the default storage holder and the
 * media list are built lazily on first use. register re-reads a grant, and request also commits
 * the holder afterwards.
 */
package permissions;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.state3.ScreenState;
import app.state3.StateHolder;

import compat.VersionCheck;

import images.ImageLoader;

import kotlin.Lazy;

import permission.Permission;
import permission.Permissions;

import range.Checks;

import utils.FileUtils;

/**
 * The app's permission states: one StateHolder per permission, seeded from what the system has
 * granted. Storage is the storage group: all-files access (MANAGE_EXTERNAL_STORAGE, granted on a
 * system settings screen) from API 30, the write permission before. Media reads are separate from
 * API 33, and notifications need a runtime permission from API 33.
 */
public final class PermissionManager {
    /**
     * The application context used for checkSelfPermission.
     */
    public final Application context;
    public final StateHolder storageState;
    public final StateHolder manageStorageState;
    /**
     * Built on its first getValue; only the pre-API-33 paths read it.
     */
    public final Lazy readExternalStorageState;
    /**
     * Resolves getStateHolder once, so it keeps the holder chosen at its first read.
     */
    public final Lazy defaultStateLazy;
    public final StateHolder mediaImagesState;
    public final StateHolder mediaVideoState;
    public final StateHolder mediaAudioState;
    public final StateHolder notificationsState;
    /** The media read permissions (images, video, audio) that API 33 asks for in one batch. */
    public final Lazy statesLazy;

    public PermissionManager(Application context) {
        this.context = context;
        this.storageState = newState(Permissions.group);
        this.manageStorageState = newState(Permissions.manageExternalStorage);
        // newState runs inside the lambda, so this grant is read at first getValue rather than at
        // construction.
        this.readExternalStorageState = Checks.lazy(() -> newState(Permissions.readExternalStorage));
        this.defaultStateLazy = Checks.lazy(this::getStateHolder);
        this.mediaImagesState = newState(Permissions.readMediaImages);
        this.mediaVideoState = newState(Permissions.readMediaVideo);
        this.mediaAudioState = newState(Permissions.readMediaAudio);
        this.notificationsState = newState(Permissions.postNotifications);
        // Arrays.asList gives a fixed-size list; adding to it throws
        // UnsupportedOperationException.
        this.statesLazy = Checks.lazy(() -> java.util.Arrays.asList(mediaImagesState, mediaVideoState, mediaAudioState));
    }

    private StateHolder newState(Permissions id) {
        StateHolder holder = new StateHolder(new Permission(id));
        // Seeds the grant as of construction; later system changes reach the holder only through
        // register.
        holder.config.state = checkGranted(id);
        return holder;
    }

    /**
     * What the system has granted: all-files access is read from Environment on API 30+, and
     * permissions the device's API level does not have count as granted (media reads before 33,
     * notifications before 33, the write permission from 30).
     */
    public final int checkGranted(Permissions id) {
        int sdk = VersionCheck.sdkInt;
        if (id == Permissions.manageExternalStorage) {
            // All-files access does not exist below API 30, so it counts as granted there and the
            // write permission decides.
            if (sdk < 30) {
                return PackageManager.PERMISSION_GRANTED;
            }
            // Environment.isExternalStorageManager exists only from API 30, hence the guard above.
            return Environment.isExternalStorageManager() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Example: on API 31, readMediaImages is absent (31 < 33) and reported GRANTED. On API 29,
        // writeExternalStorage is not absent and goes to checkSelfPermission.
        boolean absent = (sdk < 33 && (id == Permissions.readMediaImages || id == Permissions.readMediaVideo
                || id == Permissions.readMediaAudio || id == Permissions.postNotifications))
                || (sdk >= 30 && id == Permissions.writeExternalStorage);
        if (absent) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED for the permission string in id.value.
        return ContextCompat.checkSelfPermission(context, id.value);
    }

    /** The storage permission the app needs: all-files access from API 30, write access before. */
    public final StateHolder getStateHolder() {
        // Example: API 29 gives storageState, and API 30 or later gives manageStorageState.
        return VersionCheck.isAtLeast(30) ? manageStorageState : storageState;
    }

    /** The storage permission's state (getStateHolder), under the name the home lists read it. */
    public final StateHolder getState() {
        return getStateHolder();
    }

    /** The storage permission the FILE tab re-asks on resume (getStateHolder). */
    public final StateHolder current() {
        return getStateHolder();
    }

    /**
     * Reads the holder's permission again (register) and ends its request (granted or refused), as
     * the FILE tab does on its return from the settings screen, so the button can ask again.
     */
    public final void request(StateHolder holder) {
        register(holder);
        // The holder is committed only after its grant has been re-read.
        holder.commit();
    }

    /** The all-files access request, LOADING while its system settings screen is open. */
    public final AccessStore getStore() {
        // Each call returns a new AccessStore, always over the same manageStorageState.
        return new AccessStore(manageStorageState);
    }

    public final StateHolder groupState() {
        return storageState;
    }

    public final StateHolder readMediaImagesState() {
        return mediaImagesState;
    }

    public final StateHolder readMediaVideoState() {
        return mediaVideoState;
    }

    public final StateHolder readMediaAudioState() {
        return mediaAudioState;
    }

    public final StateHolder postNotificationsState() {
        return notificationsState;
    }

    /** The runtime permissions storage access asks for on this API level. */
    public final String[] getRequiredPermissions() {
        // Example: API 33 and up give the three media reads, API 30 to 32 give the read only, and
        // API 29 gives read and write.
        List<String> names = new ArrayList<>();
        if (VersionCheck.isAtLeast(33)) {
            names.add(Permissions.readMediaImages.value);
            names.add(Permissions.readMediaVideo.value);
            names.add(Permissions.readMediaAudio.value);
        } else {
            names.add(Permissions.readExternalStorage.value);
            if (!VersionCheck.isAtLeast(30)) {
                names.add(Permissions.writeExternalStorage.value);
            }
        }
        // An empty array argument lets toArray size the result to the list.
        return names.toArray(new String[0]);
    }

    /** Reads the holder's permission from the system again and tells its observers. */
    public final void register(StateHolder holder) {
        // The permission id comes from the holder's config, so any holder built by newState works
        // here.
        holder.selectTab(checkGranted(holder.config.id));
        ImageLoader.register(holder);
    }

    /** The permission a blocked notification asks for (FileNotifier posts its IdWrapper). */
    public final StateHolder getCallbacks() {
        return notificationsState;
    }

    /**
     * The notification-permission event reached the activity: asks for the permission, with the
     * event's version as request code.
     */
    public static void notifyResult(Activity activity, StateHolder holder, int requestCode) {
        request(activity, holder, requestCode);
    }

    /** Asks for the holder's permission; the result comes to MainActivity.onRequestPermissionsResult. */
    public static void request(Activity activity, StateHolder holder, int requestCode) {
        List<StateHolder> holders = new ArrayList<>();
        // A one-element list sends this holder through requestAll, so it is marked LOADING like a
        // batch.
        holders.add(holder);
        requestAll(activity, holders, requestCode);
    }

    /**
     * Asks for what the images and videos folder screens list (their tips name photos and videos):
     * media images and video from API 33, storage reads before; request code 1.
     */
    public static void requestPermission(PermissionManager manager, Activity activity) {
        List<StateHolder> holders = new ArrayList<>();
        // Media audio is not asked for here, unlike getRequiredPermissions.
        if (VersionCheck.isAtLeast(33)) {
            holders.add(manager.mediaImagesState);
            holders.add(manager.mediaVideoState);
        } else {
            // Reading the Lazy builds the read-external holder on first use.
            holders.add((StateHolder) manager.readExternalStorageState.getValue());
        }
        // Request code 1 is fixed for this path, whatever the caller.
        requestAll(activity, holders, 1);
    }

    /** requestPermission, as the images folder screen calls it. */
    public static void request(PermissionManager manager, Activity activity) {
        requestPermission(manager, activity);
    }

    /** Asks for every holder's permission in one request. */
    public static void requestAll(Activity activity, List holders, int requestCode) {
        // The names keep the holders' order.
        String[] names = new String[holders.size()];
        for (int i = 0; i < names.length; i++) {
            StateHolder holder = (StateHolder) holders.get(i);
            // Each holder goes to LOADING before the system dialog opens, so its observers can
            // show a pending request.
            FileUtils.updateValue((MutableLiveData) holder.lazyState.getValue(), ScreenState.LOADING);
            names[i] = holder.config.id.value;
        }
        requestPermissions(activity, names, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Returns at once; the grant result comes back later with the same requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** What the file library needs: the storage permission. */
    public final app.condition.Condition fileCondition() {
        // The holder is chosen on each call, so it follows getStateHolder's API-level rule.
        return new app.condition.Condition(getStateHolder());
    }

    /** What the image library needs: media images from API 33, storage reads before. */
    public final app.condition.Condition imageCondition() {
        // Example: on API 32 this wraps the lazily built read-external holder, and on API 33 the
        // media images holder.
        return new app.condition.Condition(VersionCheck.isAtLeast(33) ? mediaImagesState : (StateHolder) readExternalStorageState.getValue());
    }

    /** What the video library needs: media video from API 33, storage reads before. */
    public final app.condition.Condition videoCondition() {
        return new app.condition.Condition(VersionCheck.isAtLeast(33) ? mediaVideoState : (StateHolder) readExternalStorageState.getValue());
    }

    /** What the audio library needs: media audio from API 33, storage reads before. */
    public final app.condition.Condition audioCondition() {
        return new app.condition.Condition(VersionCheck.isAtLeast(33) ? mediaAudioState : (StateHolder) readExternalStorageState.getValue());
    }
}
