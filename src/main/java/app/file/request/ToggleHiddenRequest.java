/*
 * Value describing a hidden-state toggle for one file in a parent directory. The parent and file
 * together define equality and hashing.
 */
package app.file.request;

import app.files.DirectoryNode;
import app.files.FileNode;
import base.ImageLoader;
import range.Checks;

/**
 * Toggles whether a file is hidden.
 */
public final class ToggleHiddenRequest extends ImageLoader {
    public final DirectoryNode parent;
    public final FileNode file;

    /**
     * Arguments arrive as file then parent, which is the reverse of the field order used in
     * equals, hashCode and toString.
     */
    public ToggleHiddenRequest(FileNode file, DirectoryNode parent) {
        Checks.checkNotNull(file, "file");

        this.parent = parent;
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof final ToggleHiddenRequest others)) return false;
        if (!Checks.areEqual(this.parent, others.parent)) return false;
        return Checks.areEqual(file, others.file);
    }

    @Override
    public final int hashCode() {
        // For example, a parent hash of 2 and a file hash of 5 give 62 + 5 = 67.
        int result = parent.hashCode() * 31;
        result = file.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return "ToggleHiddenRequest(parent=" + parent + ", file=" + file + ")";
    }
}
