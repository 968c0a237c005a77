/*
 * Wraps a directory as the folder screen's current file and returns the same node as its source.
 */
package app.folderinfo2;

import app.file2.FileSource;
import app.files.DirectoryNode;
import app.files.FileNode;

/**
 * 文件夹状态
 */
public final class FolderState extends FileSource {

    public final DirectoryNode folder;

    public FolderState(DirectoryNode folder) {
        super(folder);

        this.folder = folder;
    }

    @Override
    public final FileNode getSource() {
        return folder;
    }

}
