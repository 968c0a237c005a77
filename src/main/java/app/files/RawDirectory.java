/*
 * Directory node over a java.io.File: it always reports itself as a directory, delegates child
 * lookup and listing to FileUtils, and replaces RawFile's root test with a comparison against the
 * AllStorageFolder singleton.
 */
package app.files;

import java.io.File;
import java.util.ArrayList;

import app.storage.virtual.AllStorageFolder;

import util.FileUtils;

import range.Checks;

public abstract class RawDirectory extends RawFile implements DirectoryNode {
    public final boolean requireDirectory;

    @Override
    public final FileNode getChild(String name) {
        return FileUtils.getChild(this, name);
    }

    @Override
    public final ArrayList listFiles(boolean isFolder) {
        return FileUtils.listFiles(this, isFolder);
    }

    @Override
    public final boolean isRoot() {
        // Overrides RawFile's RootStorageFile comparison, so a raw directory is never root by that
        // rule.
        return Checks.areEqual(this, AllStorageFolder.INSTANCE);
    }

    @Override
    public final boolean isDirectory() {
        return true;
    }

    public RawDirectory(File file, boolean requireDirectory) {
        super(file);
        Checks.checkParameterIsNotNull(file, "file");
        this.requireDirectory = requireDirectory;
    }
}
