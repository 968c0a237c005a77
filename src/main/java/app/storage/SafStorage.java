/*
 * Volume root reached through a tree DocumentFile instead of direct file access. treeDocument
 * starts null and must be assigned from outside; until then getDocument, getUri and getPath throw
 * IllegalStateException. Membership and containment try document URIs first and fall back to the
 * volume and file-path checks of the base classes. Like the other volume roots, it builds its own
 * four helper objects, each given this root.
 */
package app.storage;

import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;

import util.FileUtils;

import volumes.StorageVolumeUtils;

import app.files.DocumentBacked;
import app.files.DocumentFolderNode;
import app.files.FileNode;

import androidx.documentfile.provider.DocumentFile;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;

import range.Checks;

public final class SafStorage extends StorageVolumeBase implements DocumentFolderNode {
    /**
     * Null until set from outside; the exception in getDocument ties a null value to a permission
     * that was not granted.
     */
    public DocumentFile treeDocument;
    public final ChildHelper childHelper;
    public final ChildCache sortHelper;
    public final UsageTracker fileSource;
    public final EntryCache previewHelper;

    public SafStorage(File file, StorageVolume storageVolume) {
        super(file, storageVolume);
        Checks.checkNotNullParameter(file, "file");
        this.childHelper = new ChildHelper(this);
        this.sortHelper = new ChildCache(this);
        this.fileSource = new UsageTracker(this);
        this.previewHelper = new EntryCache(this);
    }

    @Override
    public final DocumentFile getDocument() {
        DocumentFile treeDocument = this.treeDocument;
        if (treeDocument != null) {
            return treeDocument;
        }
        throw new IllegalStateException("permission not granted.");
    }

    @Override
    public final UsageTracker getResolver() {
        return this.fileSource;
    }

    /**
     * Checks run in this order. The root node is rejected first. Next, a document-backed node
     * whose URI string starts with the tree URI string is accepted. Then one whose document URI
     * StorageVolumeUtils matches to this volume is accepted. Only after that does the
     * StorageVolumeBase test run, which covers the volume lookup and then the path prefix.
     */
    @Override
    public final boolean isInStorage(FileNode fileNode, StorageManager storageManager) {
        Checks.checkNotNullParameter(fileNode, "file");
        Checks.checkNotNullParameter(storageManager, "storageManager");
        if (fileNode.isRoot()) {
            return false;
        }
        if ((fileNode instanceof DocumentBacked) && this.treeDocument != null) {
            String uri = fileNode.getUri().toString();
            Checks.checkNotNullExpressionValue(uri, "toString(...)");
            String uri2 = this.treeDocument.getUri().toString();
            Checks.checkNotNullExpressionValue(uri2, "toString(...)");
            if (uri.startsWith(uri2)) {
                return true;
            }
        }
        if (fileNode instanceof DocumentBacked) {
            Uri documentUri = ((DocumentBacked) fileNode).getDocument().getUri();
            Checks.checkNotNullExpressionValue(documentUri, "getUri(...)");
            if (StorageVolumeUtils.matchesUri(this.volume, documentUri, true, null)) {
                return true;
            }
        }
        return super.isInStorage(fileNode, storageManager);
    }

    @Override
    public final Uri getUri() {
        // Goes through getDocument, so it throws IllegalStateException while treeDocument is null,
        // unlike the file-based getUri of InternalStorage.
        Uri k = getDocument().getUri();
        Checks.checkNotNullExpressionValue(k, "getUri(...)");
        return k;
    }

    @Override
    public final FileNode getChild(String str) {
        return FileUtils.getChild(this, str);
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public final ChildCache getNameCache() {
        return this.sortHelper;
    }

    @Override
    public final boolean contains(FileNode fileNode) {
        Checks.checkNotNullParameter(fileNode, "other");
        // The FileUtils test applies only to document-backed nodes once the tree is set. Every
        // other case is decided by StorageVolumeUtils.
        if ((fileNode instanceof DocumentBacked) && this.treeDocument != null && FileUtils.contains(this, fileNode)) {
            return true;
        }
        return StorageVolumeUtils.contains(this, fileNode);
    }

    @Override
    public final EntryCache getSizeCache() {
        return this.previewHelper;
    }

    @Override
    public final String getPath() {
        // Uses the tree document's display name as the path, with "None" when the provider gives
        // no name. It throws before the tree is set.
        String name = getDocument().getName();
        return name == null ? "None" : name;
    }

    @Override
    public final ArrayList listFiles(boolean z) {
        return FileUtils.listFiles(this, z);
    }

    @Override
    public final ChildHelper getChangeTracker() {
        return this.childHelper;
    }
}
