package app.file.request;

import app.files.DirectoryNode;
import app.files.FileNode;
import app.files.FileWrapper;
import base.ImageLoader;
import range.Checks;

/**
 * A request on a file that holds its parent directory, a destination directory and the
 * {@link FileWrapper operation} to run.
 */
public abstract class FileRequest extends ImageLoader {
    /**
     * Subclasses decide which operation runs; the result may depend on state that changes after
     * construction.
     */
    abstract public FileWrapper getOperation();

    public final FileNode file;
    public final DirectoryNode parent;
    public final DirectoryNode destination;

    /**
     * File and parent must be non-null; destination may be null and is stored as given.
     */
    public FileRequest(FileNode file, DirectoryNode parent, DirectoryNode destination) {
        Checks.checkNotNull(file, "file");
        Checks.checkNotNull(parent, "parent");

        this.file        = file;
        this.parent      = parent;
        this.destination = destination;
    }

    public DirectoryNode getDestination() {
        return destination;
    }
}
