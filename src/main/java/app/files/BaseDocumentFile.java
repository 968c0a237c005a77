/*
 * Base for nodes backed by an AndroidX DocumentFile together with a java.io.File: the URI and name
 * come from the document, the parent is built lazily from the document's parent and the file's
 * parent, and the title, hidden and containment tests are delegated to FileUtils.
 */
package app.files;

import android.net.Uri;

import app.storage.virtual.NoneFolder;
import app.storage.virtual.RootStorageFile;

import util.FileUtils;

import range.Checks;

import java.io.File;


public abstract class BaseDocumentFile implements DocumentBacked {

    public final androidx.documentfile.provider.DocumentFile document;

    public final File file;

    public DirectoryNode cachedParent;

    @Override
    public final androidx.documentfile.provider.DocumentFile getDocument() {
        return this.document;
    }

    @Override
    public final Uri getUri() {
        Uri uri = getDocument().getUri();
        Checks.checkExpressionValueIsNotNull(uri, "getUri(...)");
        return uri;
    }

    @Override
    public final File getFile() {
        return this.file;
    }

    /**
     * @return {@link DirectoryNode} or {@code null}
     */
    @Override
    public final DirectoryNode getParent() {
        // Only a non-null parent stays cached; when the document has no parent, null is stored and
        // the lookup runs again on the next call.
        if (cachedParent == null) {
            androidx.documentfile.provider.DocumentFile parent = document.getParentFile();
            DocumentDirectory directory;
            if (parent != null) {
                // getParentFile yields null for a path without a parent part, for example a bare
                // "a.jpg", which is the case the NoneFolder fallback covers.
                File parentFile = file != null ? file.getParentFile() : null;
                // without a parent file the directory falls back to NoneFolder
                directory = new DocumentDirectory(parent, parentFile != null ? parentFile : NoneFolder.INSTANCE, 4);
            } else {
                directory = null;
            }
            cachedParent = directory;
        }

        return cachedParent;
    }

    @Override
    public boolean isRoot() {
        // Non-final so that directory subclasses can compare against their own root instead.
        return Checks.areEqual(this, RootStorageFile.INSTANCE);
    }

    @Override
    public final String getTitle() {
        return FileUtils.getTitle(this);
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public boolean isDirectory() {
        return false;
    }

    @Override
    public final boolean contains(FileNode other) {
        return FileUtils.contains(this, other);
    }

    @Override
    public final String getPath() {
        // Returns the document's display name rather than a full path, and the literal "None" when
        // the provider supplies no name.
        String path = getDocument().getName();
        return path == null ? "None" : path;
    }

    public BaseDocumentFile(androidx.documentfile.provider.DocumentFile document, File file) {
        Checks.checkParameterIsNotNull(document, "document");
        Checks.checkParameterIsNotNull(file, "file");
        this.document = document;
        this.file = file;
    }

}
