/*
 * Abstract file wrapper: subclasses supply the FileNode; label defaults to "N/A".
 */
package app.file2;

import app.files.FileNode;

public abstract class FileSource {

    public abstract FileNode getSource();

    public String label = "N/A";

    public FileSource(FileNode file) {
    }
}
