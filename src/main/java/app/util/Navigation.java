/*
 * Holds one static helper that opens a storage root through the controller's openDirectory with
 * false as its second argument; all page handling is left to that call.
 */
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
     * Shows the storage's page: the page already open for it, otherwise a page pushed for it
     * (openDirectory does both; popBackTo would drop the storage's own page, as a deleted folder's).
     */
    public static void openStorage(FileActionController controller, StorageRootInfo storage) {
        controller.openDirectory(storage, false);
    }
}
