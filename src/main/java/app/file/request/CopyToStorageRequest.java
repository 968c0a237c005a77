/*
 * Value describing a copy of one file from the current storage root to another root. The fields
 * file, current and other are required and fixed, while parent is a public field that callers fill
 * in later. Equality and hashing use only the three fixed fields.
 */
package app.file.request;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.storage.StorageRootInfo;
import base.ImageLoader;
import range.Checks;

/**
 * Copies a file from the current storage root to another one.
 */
public final class CopyToStorageRequest extends ImageLoader {
    public final FileNode file;
    public final StorageRootInfo current;
    public final StorageRootInfo other;

    /**
     * Parent directory; not set by the constructor.
     */
    public DirectoryNode parent;

    public CopyToStorageRequest(FileNode file, StorageRootInfo current, StorageRootInfo other) {
        Checks.checkNotNull(file, "file");
        Checks.checkNotNull(current, "current");
        Checks.checkNotNull(other, "other");

        this.file = file;
        this.current = current;
        this.other = other;
    }

    /**
     * parent is left out of the comparison, so assigning it never changes whether two requests are
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof final CopyToStorageRequest others)) return false;
        if (!Checks.areEqual(this.file, others.file)) return false;
        if (!Checks.areEqual(this.current, others.current)) return false;
        return Checks.areEqual(this.other, others.other);
    }

    @Override
    public final int hashCode() {
        // For example, hashes 1, 2 and 3 give 31, then 33*31 = 1023, then 1026.
        int result = file.hashCode() * 31;
        result = (current.hashCode() + result) * 31;
        result = other.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return "CopyToStorageRequest(file=" + file + ", current=" + current + ", other=" + other + ")";
    }
}
