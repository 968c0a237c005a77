/*
 * Reads a controller's load state, defaulting to NOT_LOADED, and a node's size from a folder's
 * size cache or a file's length.
 */
package nodes;

import app.files.DirectoryNode;
import app.files.FileNode;
import loading.LoadState;
import store.Controller;

/** Node and state reads of the folder presenter (filebrowser2.FilePresenter). */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** The state's load state; NOT_LOADED until a load has set one. */
    public static LoadState getLoadState(Controller state) {
        Object value = state.getPrimaryData().getValue();
        // Any value that is not a LoadState, null included, reads as NOT_LOADED.
        return value instanceof LoadState ? (LoadState) value : LoadState.NOT_LOADED;
    }

    /** Bytes of a file, or the measured size of a folder; negative while a folder is not measured. */
    public static long getSize(FileNode file) {
        if (file instanceof DirectoryNode) {
            return ((DirectoryNode) file).getSizeCache().size;
        }
        // Without a backing File, the change tracker's recorded size is used.
        return file.getFile() != null ? file.getFile().length() : file.getChangeTracker().size;
    }
}
