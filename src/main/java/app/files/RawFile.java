/*
 * Node over a plain java.io.File: the file URI is fixed at construction, the parent is built
 * lazily as a LocalDirectory, and the title is the file-name part of whatever getPath returns.
 */
package app.files;

import android.net.Uri;

import app.storage.virtual.RootStorageFile;

import util.FileUtils;

import app.paths.ViewUtils;

import range.Checks;

import storage.StorageRoots;

import java.io.File;

public abstract class RawFile implements FileNode {
    public final File file;
    public final Uri uri;

    public DirectoryNode cachedParent;

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public final File getFile() {
        return this.file;
    }

    @Override
    public final DirectoryNode getParent() {
        // Files that StorageRoots treats as a root, and paths with no parent part, get null; null
        // is not cached, so they are checked again on each call.
        if (this.cachedParent == null) {
            boolean rootFile = StorageRoots.isRootFile(this.getFile());
            LocalDirectory directory = null;
            if (!rootFile) {
                File parentFile = this.getFile().getParentFile();
                if (parentFile != null) {
                    directory = new LocalDirectory(parentFile, true);
                }
            }
            this.cachedParent = directory;
        }
        return this.cachedParent;
    }

    @Override
    public final String getTitle() {
        // Built from getPath rather than the file, so a subclass that overrides getPath, as
        // MediaStoreFile does with its display name, changes the title too.
        return ViewUtils.getFileName(this.getPath());
    }

    @Override
    public boolean isRoot() {
        return Checks.areEqual(this, RootStorageFile.INSTANCE);
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public boolean contains(FileNode other) {
        return FileUtils.contains(this, other);
    }

    @Override
    public String getPath() {
        return FileUtils.getPath(this);
    }

    public RawFile(File file) {
        Checks.checkParameterIsNotNull(file, "file");
        this.file = file;
        this.uri = Uri.fromFile(file);
    }
}
