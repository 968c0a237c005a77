package z2;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

import app.fileops.ViewFinder;
import app.files.DirectoryNode;
import app.files.DocumentFolderNode;
import app.files.FileNode;

/**
 * Node of a file or document just made in a folder, looked up through the folder; known tells
 * that the caller has seen it exist, otherwise a missing file gives null.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static FileNode createFileNode(DirectoryNode dir, File file, boolean known) {
        if (!known && !file.exists()) {
            return null;
        }
        ViewFinder.invalidate(dir);
        return dir.getChild(file.getName());
    }

    public static FileNode createDocumentNode(DocumentFolderNode dir, DocumentFile document, boolean known) {
        if (!known && !document.exists()) {
            return null;
        }
        ViewFinder.invalidate(dir);
        return dir.getChild(document.getName());
    }
}
