/*
 * Wraps a FileNode as a viewer item, rejects a null node, and returns that same node from getFile.
 */
package app.file;

import app.files.FileNode;
import app.ads2.ViewerItem;

import range.Checks;

public final class FileItem extends ViewerItem {
    public final FileNode file;

    public FileItem(FileNode file) {
        super(file);
        Checks.checkParameterIsNotNull(file, "file");
        this.file = file;
    }

    @Override
    public final FileNode getFile() {
        return this.file;
    }
}
