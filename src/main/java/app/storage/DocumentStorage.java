/*
 * Models a storage root reached through a granted document tree, not only through raw file paths.
 * A subclass's loadPermission, or acquirePermission, must store a DocumentFile in the document
 * field before getDocument, getUri or getPath are used, or they throw. createPickerIntent builds
 * the tree-picker request that the user answers. canAccess first matches document-backed files by
 * tree uri prefix, then falls back to StorageRoot's path checks. Child lookup, listing, hidden and
 * containment checks go through FileUtils with this root.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.DocumentBacked;
import app.files.DocumentFolderNode;
import app.files.FileNode;
import util.FileUtils;
import range.Checks;
import compat.VersionCheck;

public abstract class DocumentStorage extends StorageRoot implements DocumentFolderNode {

    public DocumentStorage(File file) {
        super(file);
        Checks.checkNotNullParameter(file, "file");

    }

    /**
     * Null until a permission is acquired or loaded; while it is null, getDocument throws
     * IllegalStateException.
     */
    public androidx.documentfile.provider.DocumentFile document;

    @Override
    public final androidx.documentfile.provider.DocumentFile getDocument() {
        androidx.documentfile.provider.DocumentFile document = this.document;
        if (document != null) {
            return document;
        } else {
            throw new IllegalStateException("permission not granted.");
        }
    }

    @Override
    public Intent createPickerIntent() {
        int sdkInt = VersionCheck.sdkInt;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        // Flags 1, 2 and 64 are Intent's grant-read, grant-write and persistable-permission flags,
        // so the granted tree can be persisted and reused.
        intent.addFlags(1);
        intent.addFlags(2);
        intent.addFlags(64);

        return intent;
    }

    @Override
    public boolean canAccess(final FileNode file, final StorageManager storageManager) {
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(storageManager, "storageManager");

        // The all-storage root is never accessible through a single storage.
        if(file.isRoot()) return false;

        if(file instanceof DocumentBacked){

            androidx.documentfile.provider.DocumentFile docOfFile = document;
            if(docOfFile != null){

                Uri f_uri = file.getUri();
                String file_uri_str = f_uri.toString();
                Checks.checkNotNullExpressionValue(file_uri_str , "toString(...)");

                String doc_uri_str = docOfFile.getUri().toString();
                Checks.checkNotNullExpressionValue(doc_uri_str, "toString(...)");

                // A plain string prefix test: a file whose uri string starts with this tree's uri
                // string counts as inside. With no document held, this step is skipped.
                if(file_uri_str.startsWith(doc_uri_str)) return true;
            }
        }

        if(util.FileUtils.isExcludedPath(file.getFile())){
            return false;
        }


        // Non-document files, and document files outside the tree, are judged by their path
        // against rootFile.
        if (this.isUnderRoot(file)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean acquirePermission(final Context context, final Uri uri) {
        Checks.checkNotNullParameter(context, "context");

        // fromTreeUri may return null; the document field is then left as it was and false is
        // returned.
        androidx.documentfile.provider.DocumentFile doc = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, uri);

        if (doc != null) {
            this.document = doc;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Uri getUri() {
        // Throws IllegalStateException until a document has been stored.
        Uri uri = this.getDocument().getUri();
        Checks.checkNotNullExpressionValue(uri, "getUri(...)");
        return uri;
    }

    @Override
    public final FileNode getChild(String childName) {
        return FileUtils.getChild(this, childName);
    }

    @Override
    public final boolean isHidden() {
        return FileUtils.isHidden(this);
    }

    @Override
    public boolean contains(FileNode other) {
        Checks.checkNotNullParameter(other, "other");
        if(other instanceof DocumentBacked && this.document != null){
            if(FileUtils.contains(this, other)) return true;
        }

        return FileUtils.contains(this, other);
    }



    @Override
    public final String getPath() {
        String name = this.getDocument().getName();
        // The path is the tree's display name, or the literal "None" when the provider reports no
        // name.
        return name != null ? name : "None";
    }

    @Override
    public final ArrayList listFiles(boolean skip_hidden) {
        return FileUtils.listFiles(this, skip_hidden);
    }

    /**
     * Restores the document from the app's already persisted uri permissions; returns true only
     * when a matching, existing tree was stored.
     */
    public abstract boolean loadPermission(final Context context, final List permissions);

}
