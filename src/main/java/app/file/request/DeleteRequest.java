/*
 * Value describing the deletion of one file from a parent directory. The file is required, the
 * parent may be absent, and both feed equality and hashing.
 */
package app.file.request;

import app.files.DirectoryNode;
import app.files.FileNode;
import base.ImageLoader;
import range.Checks;

/**
 * Deletes a file.
 */
public final class DeleteRequest extends ImageLoader {
    public final FileNode file;
    public final DirectoryNode parent;

    public DeleteRequest(FileNode file, DirectoryNode parent) {
        Checks.checkNotNull(file, "file");

        this.file = file;
        this.parent = parent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof final DeleteRequest others)) return false;
        // The file is compared first; the parent decides the result only when the files match.
        if (!Checks.areEqual(this.file, others.file)) return false;
        return Checks.areEqual(this.parent, others.parent);
    }

    @Override
    public final int hashCode() {
        int result = file.hashCode() * 31;
        // A null parent contributes 0, so a file hash of 2 with no parent gives 62.
        result = result + (parent == null ? 0 : parent.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "DeleteRequest(file=" + file + ", parent=" + parent + ")";
    }
}
