/*
 * A non-instantiable holder of one static call that primes a folder by listing it and discarding
 * the result.
 */
package viewutil;

import app.files.DirectoryNode;

/**
 * Folder preparation for restored settings.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Lists the folder once, so its child caches are filled before a screen reads them. */
    public static void prepareFolder(DirectoryNode folder) {
        folder.listFiles(false);
    }
}
