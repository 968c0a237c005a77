/*
 * File request whose copy operation is built once from the destination passed in and never changes
 * afterwards; getOperation returns that same instance every time.
 */
package app.file.request;

import app.files.DirectoryCopy;
import app.files.DirectoryNode;
import app.files.FileCopy;
import app.files.FileNode;
import app.files.FileWrapper;
import range.Checks;

public final class SimpleFileRequest extends FileRequest {
    public final FileWrapper operation;

    public SimpleFileRequest(FileNode file, DirectoryNode parent, DirectoryNode destination) {
        super(file, parent, destination);
        Checks.checkNotNull(file, "file");
        Checks.checkNotNull(parent, "parent");
        // Directories get a DirectoryCopy and other files get a FileCopy, both targeting
        // destination.
        operation = file instanceof DirectoryNode
                ? new DirectoryCopy(file, destination)
                : new FileCopy(file, destination);
    }

    @Override
    public final FileWrapper getOperation() {
        return operation;
    }
}
