/*
 * A document-tree root tied to one StorageVolume. canAccess tries four checks in order: the held
 * tree's uri prefix, a volume match on the file's own document uri, the volume the storage manager
 * reports for the file's path, and finally a plain path prefix. loadPermission takes the persisted
 * permission that StorageVolumeUtils finds for the volume. Label, containment and uri matching
 * also consult the volume before or alongside rootFile.
 */
package app.storage;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.List;

import volumes.StorageVolumeUtils;
import app.files.DocumentBacked;
import app.files.FileNode;
import range.Checks;
import util.FileUtils;

public abstract class VolumeDocumentStorage extends DocumentStorage implements VolumeRoot {

    public VolumeDocumentStorage(File file, StorageVolume volume) {
        super(file);
        Checks.checkNotNullParameter(file, "file");

        this.volume = volume;
    }

    /**
     * Passed to StorageVolumeUtils by the access checks, loadPermission, getLabel, contains and
     * matchesUri.
     */
    public final StorageVolume volume;


    @Override
    public final boolean canAccess(final FileNode file, final StorageManager storageManager) {
        Checks.checkNotNullParameter(file, "file");
        Checks.checkNotNullParameter(storageManager, "storageManager");

        // The all-storage root is rejected before any other check.
        if(file.isRoot()) return false;


        if(file instanceof DocumentBacked){
            androidx.documentfile.provider.DocumentFile docOfMe = this.document;
            // In document mode, a file under this storage's tree uri is accessible.
            if(docOfMe != null){
                String fileUriStr = file.getUri().toString();
                Checks.checkNotNullExpressionValue(fileUriStr, "toString(...)");
                String docUriStr = docOfMe.getUri().toString();
                Checks.checkNotNullExpressionValue(docUriStr, "toString(...)");
                if(fileUriStr.startsWith(docUriStr)) return true;
            }
            // Reached when no tree is held or the prefix test failed; the file's own document uri
            // is then matched against the volume, with isTree true and no context.
            androidx.documentfile.provider.DocumentFile fileDocument = ((DocumentBacked)file).getDocument();
            Checks.checkNotNullParameter(volume, "<this>");
            Checks.checkNotNullParameter(fileDocument, "document");
            Uri fileDocUri = fileDocument.getUri();
            Checks.checkNotNullExpressionValue(fileDocUri, "getUri(...)");
            if(StorageVolumeUtils.matchesUri(volume, fileDocUri, true, null)) return true;
        }

        // Excluded paths are refused here, even when their volume or path would otherwise match.
        if(FileUtils.isExcludedPath(file.getFile())) return false;

        // Volume identity reported by the storage manager decides first; a file on another volume
        // can still pass through the rootFile path prefix.
        if(Checks.areEqual(StorageVolumeUtils.getVolumeForFile(storageManager, file.getFile()), this.volume)){
            return true;
        }else{
            if(this.isUnderRoot(file)){
                return true;
            }
        }


        return false;
    }

    @Override
    public final boolean loadPermission(final Context context, final List permissions) {
        androidx.documentfile.provider.DocumentFile doc;
        // As in the tree variant, a missing permission, or a tree that no longer exists, leaves
        // document unchanged and returns false.
        UriPermission permission = StorageVolumeUtils.findPermission(this.volume, permissions);
        doc = permission != null ? androidx.documentfile.provider.DocumentFile.fromTreeUri(context, permission.getUri()) : null;


        if (doc != null && doc.exists()) {

            document = doc;
            return true;
        }else{
            return false;
        }
    }

    @Override
    public final String getLabel(final Context context) {
        return StorageVolumeUtils.getLabel(this, context);
    }



    @Override
    public final boolean contains(FileNode other) {
        Checks.checkNotNullParameter(other, "other");

        // Volume containment is tried first, then DocumentStorage.contains, which ends in
        // FileUtils.contains.
        if (StorageVolumeUtils.contains(this, other)) return true;
        if(super.contains(other)) return true;

        return false;
    }

    @Override
    public final StorageVolume getVolume() {
        return this.volume;
    }

    @Override
    public final boolean matchesUri(Uri uri, boolean isTree, Context context) {
        // Either the rootFile match or the volume match suffices; isTree and context are passed
        // only to the volume check.
        if (com.bumptech.glide.c_2.E(uri, this.rootFile) || StorageVolumeUtils.matchesUri(this.volume, uri, isTree, context))
            return true;
        return false;
    }

}
