/*
 * Decides whether a ChildCache's file matches a given FileNode, first by identity and then by
 * equal paths.
 */
package compare;

import app.files.FileNode;
import filemeta.ChildCache;

/**
 * Whether two places name the same file.
 */
public final class FileComparisons {
    private FileComparisons() {
    }

    /** True when the cache belongs to file: the same node, or a node of the same path. */
    public static boolean isSameFile(ChildCache cache, FileNode file) {
        FileNode own = cache.file;
        if (own == file) {
            return true;
        }
        // Two null nodes count as the same through the identity test, but two distinct nodes with
        // null paths never do.
        return own != null && file != null && own.getPath() != null && own.getPath().equals(file.getPath());
    }
}
