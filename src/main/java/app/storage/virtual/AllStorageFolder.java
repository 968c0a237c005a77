/*
 * A singleton virtual root folder with no real file behind it: getFile returns the NoneFolder
 * placeholder, which reports no existence, and its parent is itself. Lookup, containment, path,
 * title, URI, listing and hidden checks are handed to FileUtils with this folder, while the three
 * caches are static objects built once around INSTANCE.
 */
package app.storage.virtual;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import app.files.DirectoryNode;
import app.files.FileNode;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;

import util.FileUtils;

import range.Checks;

public final class AllStorageFolder implements DirectoryNode {

    /**
     * Declared before the caches, since static fields start in textual order; placed below them,
     * the caches would be built with a null folder.
     */
    public static final AllStorageFolder INSTANCE = new AllStorageFolder();
    public static final NoneFolder noneFolder = NoneFolder.INSTANCE;
    public static final ChildHelper pathCache = new ChildHelper(AllStorageFolder.INSTANCE);
    public static final ChildCache childCache = new ChildCache(AllStorageFolder.INSTANCE);
    public static final EntryCache entryCache = new EntryCache(AllStorageFolder.INSTANCE);
    // the all-storage folder is its own parent
    public static final DirectoryNode rootFolder = AllStorageFolder.INSTANCE;

    @Override
    public final boolean contains(FileNode other) {
        Checks.checkNotNullParameter(other, "other");
        return FileUtils.contains(this, other);
    }

    @Override
    public final File getFile() {
        return noneFolder;
    }

    @Override
    public final FileNode getChild(String name) {
        return FileUtils.getChild(this, name);
    }

    @Override
    public final ChildCache getNameCache() {
        return childCache;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return pathCache;
    }

    @Override
    public final EntryCache getSizeCache() {
        return entryCache;
    }

    @Override
    public final String getPath() {
        return FileUtils.getPath(this);
    }

    @Override
    public final DirectoryNode getParent() {
        // Since the parent is this folder, a loop that climbs getParent until null never ends
        // here; isRoot is the way to stop.
        return rootFolder;
    }

    @Override
    public final String getTitle() {
        return FileUtils.getTitle(this);
    }

    @Override
    public final Uri getUri() {
        return FileUtils.getUri(this);
    }

    @Override
    public final ArrayList listFiles(boolean hiddenAllowed) {
        return FileUtils.listFiles(this, hiddenAllowed);
    }

    @Override
    public final boolean isDirectory() {
        // Always a directory, though its backing NoneFolder never exists.
        return true;
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public final boolean isRoot() {
        // True for INSTANCE; another AllStorageFolder object would not count as root unless
        // areEqual treats it as equal.
        return Checks.areEqual(this, INSTANCE);
    }
}
