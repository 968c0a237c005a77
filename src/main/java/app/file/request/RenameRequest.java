/*
 * Value describing the rename of one file inside its parent to a new name. All three arguments
 * pass through Checks.checkNotNull before being stored, and all three define equality and hashing.
 */
package app.file.request;

import app.files.DirectoryNode;
import app.files.FileNode;
import base.ImageLoader;
import range.Checks;

/**
 * Rename a file.
 */
public final class RenameRequest extends ImageLoader {
    public final DirectoryNode parent;
    public final FileNode file;
    public final String name;

    public RenameRequest(DirectoryNode parent, FileNode file, String name) {
        Checks.checkNotNull(parent, "parent");
        Checks.checkNotNull(file, "file");
        Checks.checkNotNull(name, "name");

        this.parent = parent;
        this.file = file;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof final RenameRequest others)) return false;
        // Compares in field order (parent, file, name) and stops at the first mismatch.
        if (!Checks.areEqual(this.parent, others.parent)) return false;
        if (!Checks.areEqual(this.file, others.file)) return false;
        return Checks.areEqual(this.name, others.name);
    }

    @Override
    public final int hashCode() {
        // For example, hashes 1, 2 and 3 give 31, then 33*31 = 1023, then 1026, using the same
        // fields that equals compares.
        int result = parent.hashCode() * 31;
        result = (file.hashCode() + result) * 31;
        result = name.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return "RenameRequest(parent=" + parent + ", file=" + file + ", name=" + name + ")";
    }
}
