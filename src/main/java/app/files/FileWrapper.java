/*
 * Presents an existing node under a different parent: the file, URI and change tracker are taken
 * from the source when the wrapper is constructed, the title is read from the source on each call,
 * and the parent is always the given target directory, which both targetParent and parent hold.
 */
package app.files;

import android.net.Uri;

import java.io.File;

import app.storage.virtual.RootStorageFile;

import util.FileUtils;

import range.Checks;

import filemeta.ChildHelper;

public abstract class FileWrapper implements FileNode {

    public final FileNode sourceFile;

    public final DirectoryNode targetParent;

    public final DirectoryNode parent;

    public final ChildHelper notifier;

    public androidx.lifecycle.LiveData liveData;

    public final File file;
    public final Uri uri;

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final File getFile() {
        return file;
    }

    @Override
    public final DirectoryNode getParent() {
        return parent;
    }

    @Override
    public final String getTitle() {
        // Read from the source on every call, whereas file and uri keep what the source returned
        // at construction.
        return sourceFile.getTitle();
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
    public final boolean contains(FileNode other) {
        Checks.checkParameterIsNotNull(other, "other");
        return FileUtils.contains(this, other);
    }

    @Override
    public final String getPath() {
        return FileUtils.getPath(this);
    }


    @Override
    public final ChildHelper getChangeTracker() {
        return this.notifier;
    }

    public FileWrapper(FileNode srcFile, DirectoryNode targetParent) {
        Checks.checkParameterIsNotNull(srcFile, "srcFile");
        Checks.checkParameterIsNotNull(targetParent, "targetParent");
        this.sourceFile = srcFile;
        this.targetParent = targetParent;

        file    = srcFile.getFile();
        // The wrapper shares the source's tracker object, so changes recorded through either one
        // are seen by both.
        notifier = srcFile.getChangeTracker();
        this.parent = targetParent;
        uri    = srcFile.getUri();
    }

}
