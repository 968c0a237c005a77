/*
 * Builds typed nodes for listing entries, with one path for SAF documents and one for plain files.
 * Each method first picks the folder or plain-file class. Unless skipTypeDetection is set, it then
 * asks FileNodes whether the file is an image, video or audio and swaps in the matching class.
 * Finally it sets cachedParent to the folder being listed. Detection runs on a first-built plain
 * node, so a matching file is constructed twice.
 */
package app.files.factory;

import android.text.TextUtils;
import app.files.BaseDocumentFile;
import app.files.DirectoryNode;
import app.files.DocumentDirectory;
import app.files.DocumentFile;
import app.files.DocumentFolderNode;
import app.files.DocumentVideoFile;
import app.files.LocalDirectory;
import app.files.LocalFile;
import app.files.LocalTrackedFile;
import app.files.LocalVideoFile;
import app.files.RawFile;
import app.files.TrackedDocumentFile;
import app.files.WritableDocumentFile;
import app.files.WritableRawFile;
import app.storage.virtual.NoneFile;
import app.storage.virtual.NoneFolder;
import java.io.File;
import nodes.FileNodes;
import util.FileUtils;

/**
 * Builds the node for a directory entry: a directory node, or by type an image, video or audio
 * node, else a plain one (moved here from app.files2.ImageLoader).
 */
public final class NodeFactory {
    private NodeFactory() {
    }

    /**
     * Returns a DocumentDirectory for folders or a DocumentFile-based node for files. The File it
     * carries is the listed folder's path joined with the document name, or a shared placeholder.
     */
    public static final BaseDocumentFile fromDocument(DocumentFolderNode documentFolderNode, androidx.documentfile.provider.DocumentFile document, boolean skipTypeDetection) {
        BaseDocumentFile baseDocumentFile;
        String name = document.getName();
        File file;
        // An empty name, or a placeholder parent file, leaves no real path to build, so a shared
        // placeholder File is used.
        if (!TextUtils.isEmpty(name) && !FileUtils.isExcludedPath(documentFolderNode.getFile())) {
            // Example: a folder at /storage/x and a document named a.jpg give the File
            // /storage/x/a.jpg; the joined path is not checked against the disk.
            file = new File(documentFolderNode.getFile(), name);
        } else if (document.isDirectory()) {
            // Folders and files get different placeholders, so the placeholder's kind matches the
            // node built for it.
            file = NoneFolder.INSTANCE;
        } else {
            file = NoneFile.INSTANCE;
        }
        if (document.isDirectory()) {
            baseDocumentFile = new DocumentDirectory(document, file, false);
        } else {
            baseDocumentFile = new DocumentFile(document, file);
            // Detection runs on a plain DocumentFile, and the first match wins in the order image,
            // video, audio. With skipTypeDetection, or when nothing matches, the plain
            // DocumentFile is kept.
            if (!skipTypeDetection) {
                if (FileNodes.isImage(baseDocumentFile)) {
                    baseDocumentFile = new WritableDocumentFile(document, file);
                } else if (FileNodes.isVideo(baseDocumentFile)) {
                    baseDocumentFile = new DocumentVideoFile(document, file);
                } else if (FileNodes.isAudio(baseDocumentFile)) {
                    baseDocumentFile = new TrackedDocumentFile(document, file);
                }
            }
        }
        // The parent is set after the type switch so the final node gets it whichever branch built
        // it.
        baseDocumentFile.cachedParent = documentFolderNode;
        return baseDocumentFile;
    }

    /**
     * Plain-file counterpart of fromDocument: LocalDirectory for folders, otherwise
     * LocalTrackedFile refined by type. file.isDirectory reads the disk, so a path that doesn't
     * exist is built as a file node.
     */
    public static final RawFile fromFile(DirectoryNode directoryNode, File file, boolean skipTypeDetection) {
        RawFile localNode;
        if (file.isDirectory()) {
            localNode = new LocalDirectory(file, false);
        } else {
            localNode = new LocalTrackedFile(file);
            // Same order as fromDocument: image, then video, then audio, with LocalTrackedFile
            // kept otherwise.
            if (!skipTypeDetection) {
                if (FileNodes.isImage(localNode)) {
                    localNode = new WritableRawFile(file);
                } else if (FileNodes.isVideo(localNode)) {
                    localNode = new LocalVideoFile(file);
                } else if (FileNodes.isAudio(localNode)) {
                    localNode = new LocalFile(file);
                }
            }
        }
        // cachedParent is always set, with or without detection, linking the node to the directory
        // being listed.
        localNode.cachedParent = directoryNode;
        return localNode;
    }

}
