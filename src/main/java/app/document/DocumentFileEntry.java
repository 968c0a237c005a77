/*
 * Wraps either an androidx DocumentFile or a plain java.io.File behind the FileEntry contract. The
 * constructor fixes the mode field, 0 for a DocumentFile and 1 for a File, and every method
 * switches on it. Document reads and writes go through the Context's ContentResolver, and File
 * reads and writes go through file streams. New files, and new folders when asked for, take their
 * name from ViewFinder.uniqueName before being created. listEntries gives each child this entry's
 * relative path, so FileEntry.getRelativePath builds nested paths as a tree is walked.
 */
package app.document;

import app.files.factory.NodeFactory;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.fileops.ViewFinder;

import app.files.DirectoryNode;
import app.files.DocumentFolderNode;
import app.files.FileNode;

import androidx.documentfile.provider.DocumentFile;


import range.Checks;

public final class DocumentFileEntry extends FileEntry {
    /**
     * Holds a DocumentFile when mode is 0 and a File otherwise. Each method casts it according to
     * mode, so the two fields must always be set as the constructors pair them.
     */
    public final Object source;
    /**
     * Only 0 selects the document branches; any other value falls to the default File branches.
     */
    public final int mode;

    /**
     * Document-backed entry; mode 0 selects the DocumentFile branches.
     */
    public DocumentFileEntry(Context context, DocumentFile file) {
        super(context);
        this.mode = 0;
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(file, "file");
        this.source = file;
    }

    /**
     * Sets mode to 1, so every switch takes its default branch and casts source to File.
     */
    public DocumentFileEntry(Context context, File file) {
        super(context);
        this.mode = 1;
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(file, "file");
        this.source = file;
    }

    @Override
    public final String getName() {
        // The document branch returns the provider's display name unchecked, and
        // DocumentFile.getName may be null. Only the File branch asserts a non-null name.
        Object obj = this.source;
        switch (this.mode) {
            case 0:
                return ((DocumentFile) obj).getName();
            default:
                String name = ((File) obj).getName();
                Checks.checkNotNullExpressionValue(name, "getName(...)");
                return name;
        }
    }

    @Override
    public final InputStream openInputStream() throws FileNotFoundException {
        Object obj = this.source;
        switch (this.mode) {
            case 0:
                Uri k = ((DocumentFile) obj).getUri();
                Checks.checkNotNullExpressionValue(k, "getUri(...)");
                ContentResolver contentResolver = this.context.getContentResolver();
                Checks.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                try {
                    return contentResolver.openInputStream(k);
                } catch (IOException | IllegalArgumentException e) {
                    return null;
                }
            default:
                return new FileInputStream((File) obj);
        }
    }

    /**
     * Works like openInputStream but for writing. The File branch uses FileOutputStream's default
     * mode, which truncates an existing file. The document branch turns resolver IOException or
     * IllegalArgumentException into a null return.
     */
    public final OutputStream openOutputStream() throws FileNotFoundException {
        Object obj = this.source;
        switch (this.mode) {
            case 0:
                Uri k = ((DocumentFile) obj).getUri();
                Checks.checkNotNullExpressionValue(k, "getUri(...)");
                ContentResolver contentResolver = this.context.getContentResolver();
                Checks.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                try {
                    return contentResolver.openOutputStream(k);
                } catch (IOException | IllegalArgumentException e) {
                    return null;
                }
            default:
                return new FileOutputStream((File) obj);
        }
    }

    @Override
    public final DocumentFileEntry createFile(String str, String str2) throws IOException {
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(str2, "displayName");
                DocumentFile documentFileUtils = (DocumentFile) this.source;
                DocumentFile c = documentFileUtils.createFile(str, ViewFinder.uniqueName(documentFileUtils, str2, false));
                if (c != null) {
                    return new DocumentFileEntry(this.context, c);
                }
                return null;
            default:
                Checks.checkNotNullParameter(str2, "displayName");
                File file = (File) this.source;
                // DocumentFile.fromFile wraps the parent directory, so the same uniqueName helper
                // serves the File branch.
                File file2 = new File(file, ViewFinder.uniqueName(DocumentFile.fromFile(file), str2, false));
                if (file2.createNewFile()) {
                    return new DocumentFileEntry(this.context, file2);
                }
                return null;
        }
    }

    /**
     * When z is true, a new folder is always created under the name given by uniqueName. When z is
     * false, an existing child with exactly str is reused and created only if absent. For example,
     * with z false and a folder "Photos" already present, the existing "Photos" entry is returned.
     * The result is null when nothing could be found or created.
     */
    public final DocumentFileEntry createDirectory(String str, boolean z) {
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(str, "displayName");
                DocumentFile documentFileUtils = (DocumentFile) this.source;
                // With z false, findFile looks up a child by display name, and any child with that
                // name is reused.
                DocumentFile b = z ? documentFileUtils.createDirectory(ViewFinder.uniqueName(documentFileUtils, str, false)) : documentFileUtils.findFile(str);
                if (b == null && !z) {
                    b = ((DocumentFile) this.source).createDirectory(str);
                }
                if (b != null) {
                    return new DocumentFileEntry(this.context, b);
                }
                return null;
            default:
                Checks.checkNotNullParameter(str, "displayName");
                File file = (File) this.source;
                if (z) {
                    file = new File(file, ViewFinder.uniqueName(DocumentFile.fromFile(file), str, false));
                    if (!file.mkdir()) {
                        file = null;
                    }
                } else {
                    File file2 = new File(file, str);
                    // An existing directory is kept as is. Otherwise mkdir is attempted, and if a
                    // plain file holds the name, mkdir fails and null is returned.
                    if ((!file2.exists() || !file2.isDirectory()) && !file2.mkdir()) {
                        file2 = null;
                    }
                    file = file2;
                }
                if (file != null) {
                    return new DocumentFileEntry(this.context, file);
                }
                return null;
        }
    }

    /**
     * Hands this entry's source and the target directory to NodeFactory to get a FileNode. The
     * document branch casts the target to DocumentFolderNode, so a target of any other type throws
     * ClassCastException.
     */
    public final FileNode copyTo(DirectoryNode directoryNode) {
        switch (this.mode) {
            case 0:
                boolean z = directoryNode instanceof DocumentFolderNode;
                return NodeFactory.fromDocument((DocumentFolderNode) directoryNode, (DocumentFile) this.source, false);
            default:
                return NodeFactory.fromFile(directoryNode, (File) this.source, false);
        }
    }

    @Override
    public final ArrayList listEntries() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = new ArrayList();
                String relativePath = getRelativePath();
                DocumentFile[] o = ((DocumentFile) this.source).listFiles();
                Checks.checkNotNullExpressionValue(o, "listFiles(...)");
                for (DocumentFile documentFileUtils : o) {
                    if (documentFileUtils != null) {
                        Context context = this.context;
                        DocumentFileEntry documentFileEntry = new DocumentFileEntry(context, documentFileUtils);
                        documentFileEntry.relativePath = relativePath;
                        arrayList.add(documentFileEntry);
                    }
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                String relativePath2 = getRelativePath();
                // File.listFiles returns null when the path is not a readable directory, and in
                // that case an empty list is returned.
                File[] listFiles = ((File) this.source).listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        if (file != null) {
                            DocumentFileEntry documentFileEntry2 = new DocumentFileEntry(this.context, file);
                            documentFileEntry2.relativePath = relativePath2;
                            arrayList2.add(documentFileEntry2);
                        }
                    }
                }
                return arrayList2;
        }
    }
}
