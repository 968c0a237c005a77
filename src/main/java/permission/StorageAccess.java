/*
 * A static shortcut that reaches from a file-action controller through its view and fragment to
 * the view model's access check for one storage root.
 */
package permission;

import app.browse.FileActionController;
import app.storage.StorageRootInfo;

/**
 * Whether the FILE tab may write to a storage now: the browse model's access rule (shared storage
 * always, other volumes once their tree access is granted). Without it the copy or move to that
 * storage waits for the SAF grant.
 */
public final class StorageAccess {
    /**
     * No instances; the class has static members only.
     */
    private StorageAccess() {
    }

    public static boolean hasAccess(FileActionController controller, StorageRootInfo storage) {
        return controller.view.fragment.getViewModel().canAccessFile(storage);
    }
}
