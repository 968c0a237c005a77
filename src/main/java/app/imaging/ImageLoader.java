/*
 * Cache-marking helpers built on the fileops ViewFinder, plus a helper that gives a path relative
 * to a root.
 */
package app.imaging;

import app.fileops.ViewFinder;
import app.files.DirectoryNode;
import app.files.FileNode;

/**
 * After a file operation: marks the folders whose listing or size changed, and gives a node's path
 * relative to its storage root.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** A node was created in folder. */
    public static void notifyCreated(FileNode created, DirectoryNode folder) {
        ViewFinder.invalidate(folder);
        // For a created folder this also marks its own caches; for a created file it marks the
        // file's parent again.
        ViewFinder.invalidate(created);
    }

    /** A node was removed from parent. */
    public static void notifyRemoved(FileNode removed, DirectoryNode parent) {
        // The removed node itself is not touched; only parent's listing and size are marked.
        ViewFinder.invalidate(parent);
    }

    /** A node in parent changed (written, extracted): both are out of date. */
    public static void invalidateCache(FileNode node, DirectoryNode parent) {
        ViewFinder.notifyChanged(node);
        ViewFinder.invalidate(parent);
    }

    /** node's path below root (a storage root), starting with a separator; null when node is not under root. */
    public static String resolveRelativePath(FileNode node, FileNode root) {
        java.io.File file = node.getFile();
        java.io.File rootFile = root.getFile();
        // If either node lacks a File, the result is null.
        if (file == null || rootFile == null) {
            return null;
        }
        String path = file.getPath();
        String rootPath = rootFile.getPath();
        if (!path.startsWith(rootPath)) {
            return null;
        }
        // Example: root /storage/emulated/0 and node /storage/emulated/0/DCIM/a.jpg give
        // /DCIM/a.jpg, and the root itself gives an empty string.
        return path.substring(rootPath.length());
    }
}
