/*
 * Bridges StorageVolume objects and the external storage documents provider. rootIdOf gives each
 * volume its root id, and matchesUri compares that id with the root part of a uri's document id.
 * contains and findPermission build on matchesUri, for document-backed files and for persisted
 * grants. The other helpers pass straight through to StorageManager and StorageVolume, with an
 * API-level switch for the access intent, and nothing is kept between calls.
 */
package volumes;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import app.files.DocumentBacked;
import app.files.FileNode;
import app.storage.VolumeRoot;
import java.io.File;
import java.util.List;

/**
 * StorageVolume helpers: the volumes and their directories, labels, access intents, and which
 * document uris (externalstorage provider, "uuid:path" ids) and persisted grants belong to one.
 */
public final class StorageVolumeUtils {
   /**
    * Uris of any other authority never match a volume in matchesUri.
    */
   public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

   private StorageVolumeUtils() {
   }

   public static StorageVolume getPrimaryVolume(StorageManager storageManager) {
      return storageManager.getPrimaryStorageVolume();
   }

   public static List<StorageVolume> getVolumes(StorageManager storageManager) {
      return storageManager.getStorageVolumes();
   }

   public static boolean isEmulated(StorageVolume volume) {
      return volume.isEmulated();
   }

   /** The volume's directory among candidate roots: the one named by its uuid, else null. */
   public static File resolveDirectory(StorageVolume volume, StorageManager storageManager, List<File> candidates) {
      // A null uuid ends the search at once; matching ignores case, and the first matching
      // candidate wins.
      String uuid = volume.getUuid();
      if (uuid == null) {
         return null;
      }
      for (File candidate : candidates) {
         if (uuid.equalsIgnoreCase(candidate.getName())) {
            return candidate;
         }
      }
      return null;
   }

   /** The root id the externalstorage provider gives the volume: "primary" or its uuid. */
   public static String rootIdOf(StorageVolume volume) {
      // The primary volume maps to "primary" even when it has a uuid; a non-primary volume with
      // uuid "ABCD-1234" maps to "ABCD-1234".
      return volume.isPrimary() || volume.getUuid() == null ? "primary" : volume.getUuid();
   }

   /**
    * True when uri (an externalstorage tree, a document in a tree, or a plain document) lies on this volume.
    * The uri's own form picks the id read (a granted tree has no document id), not isTree: the
    * picker's tree comes with isTree false (MainActivity.onActivityResult).
    */
   public static boolean matchesUri(StorageVolume volume, Uri uri, boolean isTree, Context context) {
      if (volume == null || uri == null || !EXTERNAL_STORAGE_AUTHORITY.equals(uri.getAuthority())) {
         return false;
      }
      String documentId;
      try {
         // Both DocumentsContract getters throw IllegalArgumentException on a uri without the
         // expected path segment, which counts as no match.
         documentId = DocumentsContract.isTreeUri(uri) ? DocumentsContract.getTreeDocumentId(uri) : DocumentsContract.getDocumentId(uri);
      } catch (IllegalArgumentException e) {
         return false;
      }
      // Only the text before the first colon is compared: "ABCD-1234:Music/a.mp3" gives
      // "ABCD-1234", and an id with no colon is compared whole.
      int colon = documentId.indexOf(':');
      String rootId = colon < 0 ? documentId : documentId.substring(0, colon);
      return rootId.equalsIgnoreCase(rootIdOf(volume));
   }

   public static StorageVolume getVolumeForFile(StorageManager storageManager, File file) {
      return storageManager.getStorageVolume(file);
   }

   public static String getLabel(VolumeRoot root, Context context) {
      StorageVolume volume = root.getVolume();
      // Without a volume, the label falls back to the root directory's own name.
      return volume != null ? volume.getDescription(context) : root.getFile().getName();
   }

   /** A file under the root's directory, or a document of the root's volume. */
   public static boolean contains(VolumeRoot root, FileNode file) {
      if (file.isRoot()) {
         return false;
      }
      if (file instanceof DocumentBacked) {
         return matchesUri(root.getVolume(), ((DocumentBacked) file).getDocument().getUri(), false, null);
      }
      String path = root.getFile().getPath();
      String other = file.getFile().getPath();
      // The appended slash keeps sibling names apart: with root path /storage/AB, /storage/AB/x
      // matches but /storage/ABC/x does not, and the root path itself matches too.
      return other.equals(path) || other.startsWith(path + "/");
   }

   /** The system's prompt to grant the app this volume's tree. */
   public static Intent createAccessIntent(StorageVolume volume) {
      // From API 29 the open-document-tree intent is used; below it, the volume access intent with
      // a null directory, which asks for the whole volume.
      if (Build.VERSION.SDK_INT >= 29) {
         return volume.createOpenDocumentTreeIntent();
      }
      return volume.createAccessIntent(null);
   }

   /** The persisted grant for this volume's tree, or null. */
   public static UriPermission findPermission(StorageVolume volume, List<UriPermission> permissions) {
      // The first matching grant is returned; an empty list gives null.
      for (UriPermission permission : permissions) {
         if (matchesUri(volume, permission.getUri(), true, null)) {
            return permission;
         }
      }
      return null;
   }
}
