/*
 * Shared static behaviour for store.Store holders: reading the LoadState from a Controller's
 * primary data, and running a callback once that state is READY or LOADED. It also holds path
 * labels, row view lookups and an image-type check. getState and observeState are aliases of
 * handleOf and bind. getDisplayPath and labelFor both replace the storage root's path prefix with
 * the storage's name, and labelFor falls back to getDisplayPath.
 */
package views;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

import store.Controller;
import store.Store;

/**
 * The shared behaviour of store.Store holders.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The load state held in the store's primary data; IDLE until one is set. */
    public static LoadState handleOf(Store store) {
        // A Store that is not a Controller, or one with no LoadState set, reads as IDLE.
        if (store instanceof Controller) {
            Object state = ((Controller) store).getPrimaryData().getValue();
            if (state instanceof LoadState) {
                return (LoadState) state;
            }
        }
        return LoadState.IDLE;
    }

    /**
     * Runs session once the store's state is READY or LOADED (at once when it already is), while
     * renderer's lifecycle is alive.
     */
    public static void bind(Store store, Renderer renderer, Function0 session) {
        // Unlike handleOf, this casts directly, so store must be a Controller here.
        MutableLiveData data = ((Controller) store).getPrimaryData();
        ViewUtils.observeUntil(data, renderer, state -> {
            // Other states keep the observer attached. LiveData delivers the current value on
            // attach, so a store that is already ready runs session at once.
            if (state == LoadState.READY || state == LoadState.LOADED) {
                session.invoke();
                return true;
            }
            return false;
        });
    }

    /** handleOf under the name TaskDispatcher's storage counter reads it. */
    public static LoadState getState(Store store) {
        return handleOf(store);
    }

    /** bind under the name TaskDispatcher's storage set uses. */
    public static void observeState(Store store, Renderer renderer, Function0 session) {
        bind(store, renderer, session);
    }

    /** The view with this id inside the row view the provider serves. */
    public static View findView(holders.ViewProvider provider, int id) {
        return provider.getView().findViewById(id);
    }

    /** Image types the image page (Glide, with the app's SVG decoder) shows. */
    private static final java.util.Set<String> VIEWABLE_IMAGES = new java.util.HashSet<>(java.util.Arrays.asList(
            "jpg", "jpeg", "png", "gif", "webp", "bmp", "svg", "heic", "heif"));

    /** An image the image page cannot show opens in the viewer as a plain file instead. */
    public static boolean shouldOpenAsFile(app.files.FileNode node) {
        String name = node.getFile().getName();
        int dot = name.lastIndexOf('.');
        // Lower-casing with Locale.ROOT lets "PHOTO.JPG" match "jpg" under any device locale. A
        // name without a dot has extension "", so it opens as a file.
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        // Only extensions in the set stay on the image page. "scan.tiff" is not in it, so it opens
        // as a file.
        return !VIEWABLE_IMAGES.contains(extension);
    }

    /** A node's own bytes in a folder size scan: a file's length, 0 for a folder (its children count). */
    public static long sizeOf(app.files.FileNode node) {
        // A folder counts 0, so a scan that adds each node's own bytes does not count a folder's
        // contents twice.
        return node instanceof app.files.DirectoryNode ? 0L : nodes.FileNodes.totalSize(node);
    }

    /** The view with this id inside the row view of a list row holder. */
    public static android.view.View findView(views.ViewOwner owner, int id) {
        return owner.getItemView().findViewById(id);
    }

    /**
     * The path a row shows under the path sort: the storage root's name followed by the file's
     * path inside that storage; the full path when the file lies on no known storage.
     */
    public static String getDisplayPath(app.files.FileNode file, android.content.Context context, app.files.DirectoryNode storage) {
        // Falls back to the title when the node has no File, and that title is then compared with
        // the root.
        String path = file.getFile() != null ? file.getFile().getPath() : file.getTitle();
        java.io.File root = storage != null ? storage.getFile() : null;
        // With no storage, no path, or a path outside the root, the path is shown unchanged.
        if (root == null || path == null || !path.startsWith(root.getPath())) {
            return path;
        }
        // The root's path is replaced by its title. Root "/storage/emulated/0" titled "Internal"
        // with file "/storage/emulated/0/Music/a.mp3" gives "Internal/Music/a.mp3".
        return storage.getTitle() + path.substring(root.getPath().length());
    }

    /** Where an info screen shows a file lies (file2.FilePresenter): its storage's label and the folder inside it. */
    public static String labelFor(app.files.FileNode file, android.content.Context context, app.files.DirectoryNode storage) {
        java.io.File parent = file.getFile() != null ? file.getFile().getParentFile() : null;
        java.io.File root = storage != null ? storage.getFile() : null;
        // Adding "/" to both sides makes the prefix test match whole path segments: "/s/AB/" does
        // not start with "/s/A/". It also lets a file directly in the root pass, with parent equal
        // to root.
        if (!(storage instanceof app.storage.StorageRootInfo) || parent == null || root == null
                || !(parent.getPath() + "/").startsWith(root.getPath() + "/")) {
            // Only StorageRootInfo storages have a label, so others fall back to the row path. A
            // file directly in the root gets the label alone.
            return getDisplayPath(file, context, storage);
        }
        // The storage's label followed by the folder holding the file inside that storage.
        return ((app.storage.StorageRootInfo) storage).getLabel(context) + parent.getPath().substring(root.getPath().length());
    }
}
