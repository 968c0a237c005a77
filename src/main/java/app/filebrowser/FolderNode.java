/*
 * Directory node built from a path string; it always reports itself a directory and is always
 * parented by the all-storage folder. URI, child lookup, title, hidden check, path, containment
 * and listing are delegated to FileUtils with this node as argument. The three caches are created
 * once in the constructor and handed out unchanged by their getters.
 */
package app.filebrowser;

import android.net.Uri;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;
import app.files.DirectoryNode;
import app.files.FileNode;
import util.FileUtils;
import range.Checks;
import app.storage.virtual.AllStorageFolder;

import java.io.File;
import java.util.ArrayList;

public final class FolderNode implements DirectoryNode {
    public final FolderPath path;
    public final DirectoryNode parent;
    public final ChildCache attributes;
    public final ChildHelper thumbnails;
    public final EntryCache children;

    @Override
    public boolean isDirectory() {
        return true;
    }

    @Override
    public Uri getUri() {
        return FileUtils.getUri(this);
    }

    @Override
    public File getFile() {
        // Returns the FolderPath, which reports a directory whatever is on disk.
        return this.path;
    }

    @Override
    public FileNode getChild(String name) {
        return FileUtils.getChild(this, name);
    }

    @Override
    public DirectoryNode getParent() {
        return this.parent;
    }

    @Override
    public String getTitle() {
        return FileUtils.getTitle(this);
    }

    @Override
    public boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public ChildHelper getChangeTracker() {
        // The change tracker is the helper stored in the thumbnails field.
        return this.thumbnails;
    }

    @Override
    public ChildCache getNameCache() {
        return this.attributes;
    }

    @Override
    public EntryCache getSizeCache() {
        return this.children;
    }

    @Override
    public String getPath() {
        return FileUtils.getPath(this);
    }

    @Override
    public boolean contains(FileNode other) {
        Checks.checkNotNullParameter(other, "other");
        return FileUtils.contains(this, other);
    }

    @Override
    public ArrayList listFiles(boolean showHidden) {
        return FileUtils.listFiles(this, showHidden);
    }

    @Override
    public boolean isRoot() {
        // True only when this node is judged equal to the shared all-storage folder instance.
        return Checks.areEqual(this, AllStorageFolder.INSTANCE);
    }

    public FolderNode(String path) {
        super();
        this.path = new FolderPath(path);
        // Each cache receives this node while it is still being built; path is already set at that
        // point, but parent is not.
        this.attributes = new ChildCache(this);
        this.thumbnails = new ChildHelper(this);
        this.children = new EntryCache(this);
        this.parent = AllStorageFolder.INSTANCE;
    }
}
