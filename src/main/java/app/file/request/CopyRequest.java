package app.file.request;

import app.files.DirectoryCopy;
import app.files.DirectoryNode;
import app.files.FileCopy;
import app.files.FileNode;
import app.files.FileWrapper;
import base.ImageLoader;
import range.Checks;

/**
 * Copies a file into a target directory.
 */
public final class CopyRequest extends ImageLoader {
    /**
     * The file to be copied.
     */
    public final FileNode file;

    /**
     * Where to copy to. Represents the target directory.
     */
    public final DirectoryNode targetParent;

    /**
     * The file operation.
     */
    public final FileWrapper operation;
    /** operation, as the FILE tab shows it as a pending entry while the copy runs. */
    public final FileWrapper placeholder;

    /**
     * The operation is picked once here: a DirectoryNode gets a DirectoryCopy, anything else a
     * FileCopy.
     */
    public CopyRequest(FileNode file, DirectoryNode targetParent) {
        Checks.checkNotNull(file, "file");

        this.file         = file;
        this.targetParent = targetParent;
        this.operation    = file instanceof DirectoryNode
                ? new DirectoryCopy(file, targetParent)
                : new FileCopy(file, targetParent);
        this.placeholder  = operation;
    }

    /**
     * Operation is left out of equality because it is derived from file and target parent.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof final CopyRequest others)) return false;
        if (!Checks.areEqual(this.file, others.file)) return false;
        return Checks.areEqual(targetParent, others.targetParent);
    }

    @Override
    public final int hashCode() {
        // A null targetParent is allowed by the constructor but throws here.
        int result = file.hashCode() * 31;
        result = targetParent.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return "CopyRequest(file=" + file + ", targetParent=" + targetParent + ")";
    }
}
