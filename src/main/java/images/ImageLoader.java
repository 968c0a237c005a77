package images;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.hook.ExtendedCounterState;
import app.state3.StateHolder;

import loading.LoadState;

/**
 * Holder updates shared by several screens.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Marks a setting holder loaded and hands its setting to the holder's observers.
     */
    public static void persist(ExtendedCounterState counter) {
        counter.setCount(1);
        set(counter.stateData, LoadState.LOADED);
        set(counter.settingsData, counter.settings);
    }

    /** Hands a permission state's config to its observers again, so waiting callers re-check it. */
    public static void register(StateHolder holder) {
        set(holder.pendingState, holder.config);
    }

    /** Count back to 0 and state back to IDLE. */
    public static void resume(store.Controller controller) {
        core.ImageLoader.reset(controller);
    }

    /** A folder row's icon: the system folder's own icon (Download, DCIM, ...) or the plain one. */
    public static void load(android.widget.ImageView icon, app.files.FileNode folder, app.mvp2.BaseMvpFragment fragment) {
        app.files2.ImageLoader.loadSystemFolderIcon(icon, folder, fragment);
    }

    /** A folder's size is complete (app.files2.ImageLoader.isSizeComplete), as its row asks. */
    public static boolean isReady(app.files.DirectoryNode folder) {
        return app.files2.ImageLoader.isSizeComplete(folder);
    }

    /** setValue on the main thread, postValue elsewhere. */
    static void set(MutableLiveData data, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /** Counts a folder's children and their size into its child cache (the folder info task). */
    public static void loadImageInfo(app.files.DirectoryNode folder, viewer.EnumErrorFactory toolsFolder) {
        view.ViewFinder.loadFolderInfo(folder, toolsFolder);
    }

    /** A folder size scan finished a folder: its child cache takes the size the scan found. */
    public static void notifyChanged(app.files.DirectoryNode folder, viewer.EnumErrorFactory toolsFolder) {
        filemeta.EntryCache scanned = folder.getSizeCache();
        if (scanned.size != Long.MIN_VALUE) {
            folder.getNameCache().size = scanned.size;
        }
    }

    /** The image page's picture: the image at path, for as long as the fragment lives. */
    public static void loadImage(android.widget.ImageView view, String path, androidx.fragment.app.Fragment fragment) {
        com.bumptech.glide.Glide.with(fragment).load(new java.io.File(path)).into(view);
    }
}
