/*
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
package app.common;

import app.browse.FileActionController;
import app.storage.StorageRootInfo;

/** The FILE tab's check before a copy or move to the other storage. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Whether the controller's tab can already write the target storage (the shared root always,
     * another root once access to it was granted); otherwise the operation waits for access.
     */
    public static boolean isSameStorage(FileActionController controller, StorageRootInfo target) {
        // Walks from the controller to its view, the view's fragment and that fragment's view
        // model, and returns the model's answer for target unchanged.
        return controller.view.fragment.getViewModel().canAccessFile(target);
    }
}
