/*
 * java.io.File named "Storage" that always reports itself as a directory, never as a file, and
 * returns null for both parent accessors.
 */
package app.storage;

import java.io.File;

public final class VirtualStorageRoot extends File {
    public VirtualStorageRoot() {
        super("Storage");
    }

    @Override
    public final boolean isDirectory() {
        return true;
    }

    @Override
    public final boolean isFile() {
        return false;
    }

    @Override
    public final File getParentFile() {
        return null;
    }

    @Override
    public final String getParent() {
        return null;
    }
}
