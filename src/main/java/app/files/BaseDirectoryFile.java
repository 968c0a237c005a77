/*
 * Directory node backed by a DocumentFile: it always reports itself as a directory, delegates
 * child lookup and listing to FileUtils, and counts as root only when it is the AllStorageFolder
 * singleton.
 */
package app.files;

import java.io.File;
import java.util.ArrayList;

import app.storage.virtual.AllStorageFolder;

import util.FileUtils;

import range.Checks;


public abstract class BaseDirectoryFile extends BaseDocumentFile implements DocumentFolderNode {

    public final boolean requireDirectory;

    /**
     * Throws only when requireDirectory is set and the document is a file that is not also a
     * directory; a document that is neither, such as one that does not exist, passes. The
     * constructor does not call this, so the check runs only when invoked explicitly.
     */
    public final void validateDirectory() {
        if (requireDirectory) {
            androidx.documentfile.provider.DocumentFile doc = document;

            if (doc.isFile() && !doc.isDirectory()) {
                throw new IllegalArgumentException("file is not a Directory.".toString());
            }
        }
    }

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
        return Checks.areEqual(this, AllStorageFolder.INSTANCE);
    }

    @Override
    public final boolean isDirectory() {
        return true;
    }

    public BaseDirectoryFile(androidx.documentfile.provider.DocumentFile document, File file, boolean requireDirectory) {
        super(document, file);
        Checks.checkParameterIsNotNull(document, "document");
        Checks.checkParameterIsNotNull(file, "file");
        this.requireDirectory = requireDirectory;
    }
}
