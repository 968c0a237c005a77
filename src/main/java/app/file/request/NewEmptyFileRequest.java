/*
 * Value naming an empty file to create in a parent directory. Neither argument is checked, and
 * parent and name together define equality and hashing.
 */
package app.file.request;

import app.files.DirectoryNode;
import base.ImageLoader;
import range.Checks;

/**
 * Creates an empty file.
 */
public final class NewEmptyFileRequest extends ImageLoader {

    public final DirectoryNode parent;
    public final String name;
    public NewEmptyFileRequest(DirectoryNode parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The parent is compared first, then the name.
        if (!(other instanceof final NewEmptyFileRequest others)) return false;
        if (!Checks.areEqual(this.parent, others.parent)) return false;
        return Checks.areEqual(this.name, others.name);
    }

    @Override
    public final int hashCode() {
        // Multiplies the parent hash by 31 and adds the name hash, so hashes 2 and 5 give 67.
        int result = parent.hashCode() * 31;
        result = name.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return "NewEmptyFileRequest(parent=" + parent + ", name=" + name + ")";
    }
}
