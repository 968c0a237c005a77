/*
 * Mutable base for MediaStore rows read from a Cursor: readCursor walks every column and hands
 * each to applyColumn, which subclasses extend with their own columns and complete through
 * refreshContentUri. setFile invalidates the cached URI and parent whenever the file changes, and
 * reset returns all fields to sentinel values so one instance can be reused for row after row.
 */
package app.files;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import app.storage.virtual.NoneFile;
import app.storage.virtual.RootStorageFile;

import util.FileUtils;

import range.Checks;

import storage.StorageRoots;

import media.MediaConstants;

public abstract class MediaStoreFileBase implements FileNode, MediaItem {

    public long mediaId;
    public Uri contentUri;
    public String displayName;
    public long dateAdded;

    public File file;
    public DirectoryNode cachedParent;

    /**
     * Lazily filled cache for getUri; NONE_URI means not yet resolved.
     */
    public Uri resolvedUri;

    @Override
    public final long getMediaId() {
        return this.mediaId;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentUri;
    }

    @Override
    public final long getDateAdded() {
        return this.dateAdded;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final File getFile() {
        return this.file;
    }

    @Override
    public final Uri getUri() {
        if (Checks.areEqual(this.resolvedUri, MediaConstants.NONE_URI)) {
            this.resolvedUri = Checks.areEqual(this.contentUri, MediaConstants.NONE_CONTENT_URI) ? Uri.fromFile(file) : this.contentUri;
        }
        return resolvedUri;
    }

    @Override
    public final DirectoryNode getParent() {
        // Storage root files and files with no parent part get null, which is not cached, so those
        // are evaluated again on each call.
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
    public final boolean isRoot() {
        return Checks.areEqual(this, RootStorageFile.INSTANCE);
    }

    @Override
    public final boolean isDirectory() {
        return false;
    }

    @Override
    public final String getTitle() {
        return FileUtils.getTitle(this);
    }

    @Override
    public final boolean contains(FileNode other) {
        Checks.checkParameterIsNotNull(other, "other");
        return FileUtils.contains(this, other);
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public final String getPath() {
        return Checks.areEqual(getDisplayName(), "None") ? FileUtils.getPath(this) : getDisplayName();
    }

    public MediaStoreFileBase(File file, long mediaId, Uri contentUri,
                              String displayName, long dateAdded) {
        this.file = file;
        this.mediaId    = mediaId;
        this.contentUri = contentUri;
        this.displayName = displayName;
        this.dateAdded = dateAdded;
        this.resolvedUri = MediaConstants.NONE_URI;
    }

    public final void setFile(File value) {
        Checks.checkParameterIsNotNull(value, "value");

        // An equal file keeps both caches; a different one clears them so getUri and getParent
        // recompute from it.
        if (!Checks.areEqual(value, this.file)) {
            this.file = value;
            this.resolvedUri = MediaConstants.NONE_URI;
            this.cachedParent = null;
        }
    }

    /**
     * Columns are applied in cursor order and applyColumn's result is ignored, so unknown columns
     * are simply skipped. Any exception, such as one from checkNotNull on a null column name,
     * stops the walk and returns false, leaving the columns read so far applied.
     */
    public final boolean readCursor(Cursor cursor) {
        boolean isParsed = false;

        try {
            int columnCount = cursor.getColumnCount();
            for (int index = 0; index < columnCount; index++) {
                String columnName = cursor.getColumnName(index);
                Checks.checkNotNull(columnName);
                applyColumn(index, cursor, columnName);
            }
            isParsed = true;
        } catch (Exception e) {
        }

        return isParsed;
    }

    public void reset() {
        // setFile clears the caches only when the file changes, so resolvedUri is reset again
        // below for a record that already held NONE_FILE.
        setFile(MediaConstants.NONE_FILE);
        resolvedUri = MediaConstants.NONE_URI;
        getChangeTracker().dirty = false;

        mediaId = Long.MIN_VALUE;
        contentUri = MediaConstants.NONE_CONTENT_URI;
        displayName = "None";
        dateAdded = Long.MIN_VALUE;
    }

    public abstract void refreshContentUri();

    /**
     * @param index  , value on callback of {@link #readCursor(Cursor)}
     * @param cursor , value on callback of {@link #readCursor(Cursor)}
     * @param columName one of media attributes
     *
     * @return isCorrectColumnFilled
     */
    public boolean applyColumn(int index, Cursor cursor, String columName) {
        switch (columName) {
            default:
                return false;

            case MediaStore.MediaColumns._ID:
                this.mediaId = cursor.getLong(index);
                // Runs after mediaId is assigned because subclasses build the content URI from it.
                refreshContentUri();
                return true;

            case MediaStore.MediaColumns.DATE_ADDED:
                this.dateAdded = cursor.getLong(index);
                return true;

            case MediaStore.MediaColumns.DATA: {
                String path = cursor.getString(index);
                // TextUtils.isEmpty is true for both null and "", so a missing path maps to
                // NoneFile.INSTANCE.
                this.setFile(TextUtils.isEmpty(path)
                        ? NoneFile.INSTANCE
                        : new File(path));
                return true;
            }

            case MediaStore.MediaColumns.DISPLAY_NAME:
                this.displayName = cursor.isNull(index) ? null : cursor.getString(index);
                // The fallback reads the current file, so it gives the row's own name only if DATA
                // came before DISPLAY_NAME in the cursor; otherwise it takes the name of the
                // previously held file.
                if (displayName == null) displayName = file.getName();
                return true;
        }
    }
}
