/*
 * Value describing a folder to create under a parent. The name is checked with
 * Checks.checkNotNull, and the duplicateName flag is carried alongside it and also takes part in
 * equality and hashing.
 */
package app.file.request;

import app.files.DirectoryNode;
import base.ImageLoader;
import range.Checks;

/**
 * Creates a new folder.
 */
public final class NewFolderRequest extends ImageLoader {
    public final DirectoryNode parent;
    public final String name;
    public final boolean duplicateName;

    public NewFolderRequest(DirectoryNode parent, String name, boolean duplicateName) {
        Checks.checkNotNull(name, "name");

        this.parent = parent;
        this.name = name;
        this.duplicateName = duplicateName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof final NewFolderRequest others)) return false;
        if (!Checks.areEqual(this.parent, others.parent)) return false;
        // Two requests with the same parent and name but different duplicateName flags are not
        // equal.
        return Checks.areEqual(this.name, others.name)
                && duplicateName == others.duplicateName;
    }

    @Override
    public final int hashCode() {
        // For example, hashes 1 and 2 with the flag false give 31, then 33*31 = 1023, then 1023 +
        // 0.
        int result = parent.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        return result + (duplicateName ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NewFolderRequest(parent=" + parent + ", name=" + name + ", duplicateName=" + duplicateName + ")";
    }
}
