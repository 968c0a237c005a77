/*
 * Base for every storage root; holds rootFile and answers path questions about it. Access is
 * decided by isUnderRoot, a string prefix test of the file's path against rootFile's path, after
 * first rejecting the all-storage root and excluded paths. The defaults here are no picker intent,
 * acquirePermission always false and policy FILE; subclasses override these for document or volume
 * access. Listing, child lookup, titles, hidden and containment checks delegate to FileUtils with
 * this root.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;

import com.dravavel.fileall.R;

import java.io.File;
import java.util.ArrayList;

import app.factory.StorageKinds;
import app.files.DirectoryNode;
import app.files.FileNode;
import app.storage.virtual.AllStorageFolder;
import util.FileUtils;
import range.Checks;

public abstract class StorageRoot implements StorageRootInfo {
    /**
     * The directory this root stands for; getFile returns it, and every path check compares
     * against its path.
     */
    public final File rootFile;

    public StorageRoot(File file) {
        Checks.checkNotNullParameter(file, "file");
        this.rootFile = file;
    }

    public Intent createPickerIntent() {
        // Plain file roots need no user grant, so no picker is offered.
        return null;
    }

    @Override
    public final DirectoryNode getParent() {
        return this.parent;
    }

    /**
     * Assigned from outside; getParent returns null until then.
     */
    public DirectoryNode parent;

    public boolean canAccess(final FileNode file, final StorageManager storageManager) {
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        return isUnderRoot(file);
    }

    public final StorageKinds policy = StorageKinds.FILE;

    public final boolean isUnderRoot(final FileNode file) {
        Checks.checkNotNullParameter(file, "file");

        if (file.isRoot()) {
            return false;
        }

        if (util.FileUtils.isExcludedPath(file.getFile())) {
            return false;
        }

        final String filePath = file.getFile().getPath();
        Checks.checkNotNullExpressionValue(filePath, "getPath(...)");

        final String rootPath = rootFile.getPath();
        Checks.checkNotNullExpressionValue(rootPath, "getPath(...)");

        // A plain string prefix test with no separator check: with root "/storage/ABCD", the file
        // "/storage/ABCD-2/x" also passes.
        return filePath.startsWith(rootPath);
    }

    public boolean acquirePermission(final Context context, final Uri uri) {
        Checks.checkNotNullParameter(context, "context");
        // Plain roots never take a uri grant.
        return false;
    }

    @Override
    public final StorageKinds getPolicy() {
        return this.policy;
    }


    @Override
    public Uri getUri() {
        return FileUtils.getUri(this);
    }


    @Override
    public final File getFile() {
        return rootFile;
    }

    @Override
    public String getLabel(Context context) {
        final File rootFile = this.rootFile;
        final String string;
        // An excluded root gets only the sdcard title. Any other root gets that title followed by
        // its folder name, so root "/storage/1234" yields the title plus " (1234)".
        if (util.FileUtils.isExcludedPath(rootFile)) {
            string = context.getString(R.string.title_storage_sdcard);
            Checks.checkNotNull(string);
        } else {
            string = context.getString(R.string.title_storage_sdcard) + " (" + rootFile.getName() + ")";
        }
        return string;
    }

    @Override
    public FileNode getChild(String childName) {
        Checks.checkNotNullParameter(childName, "childName");
        return FileUtils.getChild(this, childName);
    }


    /**
     * True only when the child's direct parent is this root; a parentless child is never a child
     * here.
     */
    @Override
    public final boolean hasChild(FileNode child) {
        Checks.checkNotNullParameter(child, "child");
        DirectoryNode parent = child.getParent();
        if (parent != null) {
            return this.isSame(parent);
        }
        return false;
    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_storage_sd;
    }


    @Override
    public ArrayList listFiles(boolean z) {
        return FileUtils.listFiles(this, z);
    }

    @Override
    public final boolean isDirectory() {
        return true;
    }

    @Override
    public final boolean isRoot() {
        // True only when this object equals the AllStorageFolder instance.
        return Checks.areEqual(this, AllStorageFolder.INSTANCE);
    }


    @Override
    public String getPath() {
        return FileUtils.getPath(this);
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
    public boolean contains(FileNode other) {
        Checks.checkNotNullParameter(other, "other");
        return FileUtils.contains(this, other);
    }


    @Override
    public boolean matchesUri(Uri uri, boolean z, Context context) {
        // Decided only by c_2.E on the uri and rootFile; isTree and context are not used here.
        return com.bumptech.glide.c_2.E(uri, this.rootFile);
    }

}
