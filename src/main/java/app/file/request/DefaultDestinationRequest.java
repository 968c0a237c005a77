/*
 * File request whose copy target starts as the all-storage folder and can later be reassigned
 * through targetDirectory. The copy operation is built up front, and getOperation rebuilds it
 * whenever its target no longer matches.
 */
package app.file.request;

import app.files.DirectoryCopy;
import app.files.DirectoryNode;
import app.files.FileCopy;
import app.files.FileNode;
import app.files.FileWrapper;
import app.storage.StorageRootInfo;
import app.storage.virtual.AllStorageFolder;
import range.Checks;

public final class DefaultDestinationRequest extends FileRequest {
    public final StorageRootInfo current;
    public final StorageRootInfo other;
    public DirectoryNode targetDirectory;
    public FileWrapper operation;

    public DefaultDestinationRequest(FileNode file, DirectoryNode parent, StorageRootInfo current,
                                     StorageRootInfo other) {
        super(file, parent, AllStorageFolder.INSTANCE);
        Checks.checkNotNull(file, "file");
        Checks.checkNotNull(current, "current");
        Checks.checkNotNull(other, "other");

        this.current = current;
        this.other = other;
        // Calls the FileRequest version explicitly because the override below returns
        // targetDirectory, which is still unset at this point.
        this.targetDirectory = super.getDestination();

        // Directories get a DirectoryCopy and anything else gets a FileCopy, both aimed at
        // targetDirectory.
        this.operation = file instanceof DirectoryNode
                ? new DirectoryCopy(file, targetDirectory)
                : new FileCopy(file, targetDirectory)
        ;
    }

    /**
     * Rebuilds the operation when the target directory has changed since it was created.
     */
    @Override
    public final FileWrapper getOperation() {
        final var target = operation.targetParent;
        // The operation is recreated only on a mismatch, so callers must read it through this
        // method rather than the public field to see a reassigned target.
        if (!Checks.areEqual(target, targetDirectory)) {
            operation = file instanceof DirectoryNode
                    ? new DirectoryCopy(file, targetDirectory)
                    : new FileCopy(file, targetDirectory)
            ;
        }
        return operation;
    }

    @Override
    public final DirectoryNode getDestination() {
        return targetDirectory;
    }
}
