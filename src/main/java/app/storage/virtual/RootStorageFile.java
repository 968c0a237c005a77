/*
 * A singleton virtual file node, not a folder, whose parent is the AllStorageFolder singleton and
 * whose backing file is the NoneFile placeholder. Containment, path and hidden checks go to
 * FileUtils; the title is the file-name part of that path, and the URI is built from the
 * placeholder file. Because the placeholder never exists, nothing read through getFile reaches
 * real storage.
 */
package app.storage.virtual;

import android.net.Uri;

import java.io.File;

import app.files.DirectoryNode;
import app.files.FileNode;

import filemeta.ChildHelper;

import util.FileUtils;

import range.Checks;

import app.paths.ViewUtils;

public final class RootStorageFile implements FileNode {

    /**
     * Declared before pathCache, so the cache is built around the finished instance and not null.
     */
    public static final RootStorageFile INSTANCE = new RootStorageFile();
    public static final NoneFile noneFile = NoneFile.INSTANCE;
    public static final ChildHelper pathCache = new ChildHelper(RootStorageFile.INSTANCE);
    public static final DirectoryNode rootFolder = AllStorageFolder.INSTANCE;

    @Override
    public final boolean contains(FileNode other) {
        return FileUtils.contains(this, other);
    }

    @Override
    public final File getFile() {
        return noneFile;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return pathCache;
    }

    @Override
    public final String getPath() {
        return FileUtils.getPath(this);
    }

    @Override
    public final DirectoryNode getParent() {
        return rootFolder;
    }

    @Override
    public final String getTitle() {
        // The title is the file-name part of the FileUtils path, not the placeholder's name.
        return ViewUtils.getFileName(FileUtils.getPath(this));
    }

    @Override
    public final Uri getUri() {
        // Uri.fromFile on the relative placeholder path None, so the URI names no existing file.
        return Uri.fromFile(getFile());
    }

    @Override
    public final boolean isDirectory() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public final boolean isRoot() {
        return Checks.areEqual(this, INSTANCE);
    }
}
