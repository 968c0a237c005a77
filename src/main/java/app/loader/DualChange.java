/*
 * Pairs the before and after state of a move in one event; all four fields are set once in the
 * constructor and never change.
 */
package app.loader;

import app.files.DirectoryNode;
import app.files.FileNode;

/**
 * A file that moved (StateListener, posted on FileEvents.scanEvent): where it was and where it is
 * now, each with its parent folder.
 */
public final class DualChange {
    public final FileNode sourceFile;
    public final DirectoryNode sourceParent;
    public final FileNode targetFile;
    public final DirectoryNode targetParent;

    public DualChange(FileNode sourceFile, DirectoryNode sourceParent, FileNode targetFile,
            DirectoryNode targetParent) {
        this.sourceFile = sourceFile;
        this.sourceParent = sourceParent;
        this.targetFile = targetFile;
        this.targetParent = targetParent;
    }
}
