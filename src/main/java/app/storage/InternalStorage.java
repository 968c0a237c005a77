/*
 * Base storage root backed by a directory on disk. It keeps the root File, a storage kind fixed to
 * FOLDER, and a parent assigned from outside. Title, path, child lookup, listing, hidden flag, URI
 * and containment are answered by handing this object to util.FileUtils helpers. isInStorage
 * decides membership by a path-prefix test against the root. Subclasses override it to try other
 * checks first and then fall back to it.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.storage.StorageManager;

import com.dravavel.fileall.R;

import java.io.File;
import java.util.ArrayList;

import app.factory.StorageKinds;

import app.state4.ErrorFactory;

import app.storage.virtual.AllStorageFolder;

import util.FileUtils;

import range.Checks;

import app.files.DirectoryNode;
import app.files.FileNode;

public abstract class InternalStorage implements StorageRootInfo {
    public final File root;
    public final StorageKinds storageType;
    /**
     * Public and mutable; nothing in this class assigns it, so getParent returns null until a
     * caller sets it.
     */
    public DirectoryNode parent;

    public InternalStorage(File file) {
        Checks.checkNotNullParameter(file, "file");
        this.root = file;
        ErrorFactory storageKinds = StorageKinds.CONFIG;
        this.storageType = StorageKinds.FOLDER;
    }

    /**
     * Rejects the root node and any path that FileUtils.isExcludedPath flags, then compares path
     * strings. For example, root "/storage/emulated/0" accepts "/storage/emulated/0/DCIM".
     */
    public boolean isInStorage(FileNode file, StorageManager storageManager) {
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        return (file.isRoot() || util.FileUtils.isExcludedPath(file.getFile())) ? false : file.getFile().getPath().startsWith(this.root.getPath());
    }

    @Override
    public final StorageKinds getPolicy() {
        return this.storageType;
    }

    @Override
    public Uri getUri() {
        return FileUtils.getUri(this);
    }

    @Override
    public final File getFile() {
        return this.root;
    }

    @Override
    public String getLabel(Context context) {
        String string = context.getString(R.string.title_storage_internal);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public FileNode getChild(String str) {
        Checks.checkNotNullParameter(str, "childName");
        return FileUtils.getChild(this, str);
    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_storage_internal;
    }

    @Override
    public final DirectoryNode getParent() {
        return this.parent;
    }

    @Override
    public final String getTitle() {
        return FileUtils.getTitle(this);
    }

    @Override
    public boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public boolean contains(FileNode fileNode) {
        Checks.checkNotNullParameter(fileNode, "other");
        return FileUtils.contains(this, fileNode);
    }

    @Override
    public String getPath() {
        return FileUtils.getPath(this);
    }

    @Override
    public final boolean hasChild(FileNode fileNode) {
        // True only when the child's own parent is the same node as this one; a child with a null
        // parent gives false.
        Checks.checkNotNullParameter(fileNode, "child");
        DirectoryNode parent = fileNode.getParent();
        return parent != null ? isSame(parent) : false;
    }

    @Override
    public ArrayList listFiles(boolean z) {
        return FileUtils.listFiles(this, z);
    }

    @Override
    public final boolean isRoot() {
        // True only when this object equals the AllStorageFolder.INSTANCE singleton.
        return Checks.areEqual(this, AllStorageFolder.INSTANCE);
    }

    @Override
    public final boolean isDirectory() {
        return true;
    }

    @Override
    public boolean matchesUri(Uri uri, boolean z, Context context) {
        return com.bumptech.glide.c_2.E(uri, this.root);
    }
}
