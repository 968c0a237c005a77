package app.util;

import app.browse.FileActionController;
import app.storage.StorageRootInfo;

/**
 * Opens a storage in the file browser.
 */
public final class Navigation {
    private Navigation() {
    }

    /**
     * Shows the storage's page: the page stack is trimmed back to it when it is already open,
     * otherwise a page for it is pushed.
     */
    public static void openStorage(FileActionController controller, StorageRootInfo storage) {
        if (controller.view.fragment.getViewModel().findEntryFor(storage) != null) {
            FileActionController.popBackTo(controller, storage);
        } else {
            controller.openDirectory(storage, false);
        }
    }
}
