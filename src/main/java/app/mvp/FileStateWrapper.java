/*
 * FileSource that keeps its FileNode in a field and returns it as the source.
 */
package app.mvp;

import app.file2.FileSource;
import app.files.FileNode;

public final class FileStateWrapper extends FileSource {
    public final FileNode file;

    public FileStateWrapper(FileNode file) {
        super(file);
        this.file = file;
    }

    @Override
    public final FileNode getSource() {
        return file;
    }
}
