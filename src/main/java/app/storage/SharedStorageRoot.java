/*
 * Top-level virtual root whose children are the individual storages. It has no parent, its File is
 * a VirtualStorageRoot named "Storage", its kind is ROOT, and no URI ever matches it. hasChild
 * accepts any StorageRootInfo other than a SharedStorageRoot, whatever that node's own parent is.
 * Other tree queries go through util.FileUtils like the other roots, and it carries its own four
 * helper objects. storages refers to the same list object as childList, so changes through either
 * name are seen through both.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;

import com.dravavel.fileall.R;

import java.io.File;
import java.util.ArrayList;

import app.factory.StorageKinds;

import app.storage.virtual.AllStorageFolder;

import util.FileUtils;

import range.Checks;

import app.files.DirectoryNode;
import app.files.FileNode;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;

public final class SharedStorageRoot implements StorageRootInfo {
    /**
     * A File subclass that always reports a directory and a null parent; getFile returns it for
     * this root.
     */
    public final VirtualStorageRoot rootDir = new VirtualStorageRoot();
    public final ChildHelper childStateHelper = new ChildHelper(this);
    public final ChildCache contentHelper = new ChildCache(this);
    public final EntryCache previewHelper = new EntryCache(this);
    /**
     * ROOT, where InternalStorage roots report FOLDER; getPolicy returns it.
     */
    public final StorageKinds storageType = StorageKinds.ROOT;
    public final UsageTracker fileSource = new UsageTracker(this);
    public final ArrayList childList = new ArrayList();
    /** The same storage roots, under the name the browse screen reads them. */
    public final ArrayList storages = childList;
    public final ArrayList pendingList = new ArrayList();
    public final ArrayList selectedList = new ArrayList();

    @Override
    public final UsageTracker getResolver() {
        return this.fileSource;
    }

    @Override
    public final StorageKinds getPolicy() {
        return this.storageType;
    }

    @Override
    public final Uri getUri() {
        return FileUtils.getUri(this);
    }

    @Override
    public final File getFile() {
        return this.rootDir;
    }

    @Override
    public final String getLabel(Context context) {
        String string = context.getString(R.string.title_storage);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final FileNode getChild(String str) {
        Checks.checkNotNullParameter(str, "childName");
        return FileUtils.getChild(this, str);
    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_storage_internal;
    }

    @Override
    public final DirectoryNode getParent() {
        // Always null, so this root ends any walk up the parent chain.
        return null;
    }

    @Override
    public final String getTitle() {
        return FileUtils.getTitle(this);
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public final ChildCache getNameCache() {
        return this.contentHelper;
    }

    @Override
    public final boolean contains(FileNode fileNode) {
        Checks.checkNotNullParameter(fileNode, "other");
        return FileUtils.contains(this, fileNode);
    }

    @Override
    public final EntryCache getSizeCache() {
        return this.previewHelper;
    }

    @Override
    public final String getPath() {
        return FileUtils.getPath(this);
    }

    @Override
    public final boolean hasChild(FileNode fileNode) {
        Checks.checkNotNullParameter(fileNode, "child");
        // Membership goes by type alone. Any storage root except another SharedStorageRoot counts
        // as a child, even one whose parent field is unset.
        return fileNode instanceof StorageRootInfo && !(fileNode instanceof SharedStorageRoot);
    }

    @Override
    public final ArrayList listFiles(boolean z) {
        return FileUtils.listFiles(this, z);
    }

    @Override
    public final boolean isRoot() {
        return Checks.areEqual(this, AllStorageFolder.INSTANCE);
    }

    @Override
    public final boolean isDirectory() {
        return true;
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.childStateHelper;
    }

    @Override
    public final boolean matchesUri(Uri uri, boolean z, Context context) {
        // Always false, so no URI is ever matched to this root.
        return false;
    }
}
