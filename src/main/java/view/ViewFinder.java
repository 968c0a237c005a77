/*
 * Static lookups for store.Store holders, plus routines that fill a folder's cached facts from the
 * file system. loadFromTools first fills the node's own ChildHelper facts, then the ChildCache
 * child count and size. The observe call delegates to views.ViewFinder.bind.
 */
package view;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.state4.ErrorFactory;
import filemeta.ChildCache;
import filemeta.ChildHelper;
import loading.LoadState;
import nodes.FileNodes;
import viewer.EnumErrorFactory;

/**
 * Load-state lookups for holders.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The load state of a store.Store holder. */
    public static LoadState getLoadState(store.Store store) {
        return store.createHandle();
    }

    /** Runs session once the holder is READY or LOADED, while renderer is alive. */
    public static void observe(store.Store store, render.Renderer renderer, kotlin.jvm.functions.Function0 session) {
        views.ViewFinder.bind(store, renderer, session);
    }

    /** Reads a folder's own facts and its child count and size from the file system. */
    public static void loadFromTools(DirectoryNode folder, ErrorFactory toolsFile, EnumErrorFactory toolsFolder) {
        loadFileInfo(folder, toolsFile);
        loadFolderInfo(folder, toolsFolder);
    }

    /**
     * Counts a folder's children and their total size into its child cache and marks it valid;
     * toolsFolder is the folder tools' token.
     */
    public static void loadFolderInfo(DirectoryNode folder, EnumErrorFactory toolsFolder) {
        ChildCache cache = folder.getCache();
        java.util.ArrayList children = folder.listFiles(false);
        long total = 0;
        for (Object child : children) {
            total += FileNodes.totalSize((FileNode) child);
        }
        // The count is the number of entries listFiles returned for this folder.
        cache.count = children.size();
        cache.size = total;
        // valid is set only after both count and size are stored.
        cache.valid = true;
    }

    /** Fills the node's facts: extension, mime type (empty for folders) and modification time. */
    public static void loadFileInfo(FileNode node, ErrorFactory toolsFile) {
        ChildHelper info = node.getFileInfo();
        // A null title is read as empty, which gives no extension.
        String name = node.getTitle() != null ? node.getTitle() : "";
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot. "a.tar.gz" gives "gz", a name ending in a dot gives
        // "", and ".nomedia" gives "nomedia".
        info.extension = node.isDirectory() || dot < 0 ? "" : name.substring(dot + 1);
        info.typeName = node.isDirectory() ? "" : FileNodes.mimeTypeOf(node);
        // Folders get MimeType.DIRECTORY directly rather than a lookup from their empty type name.
        info.mimeType = node.isDirectory() ? app.cache.MimeType.DIRECTORY : app.cache.MimeType.of(info.typeName);
        // A node with no backing File gets 0 for both modification time and size.
        info.lastModified = node.getFile() != null ? node.getFile().lastModified() : 0L;
        // Folders get size 0 here; a folder's size is kept in its child cache instead.
        info.size = node.getFile() != null && !node.isDirectory() ? node.getFile().length() : 0L;
        info.loaded = true;
    }
}
