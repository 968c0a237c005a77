/*
 * Static check of whether a File is a storage root, judged by its parent path and by comparison
 * with the primary shared storage directory.
 */
package storage;

import android.os.Environment;
import java.io.File;

/**
 * Which paths are storage roots, above which a file has no parent node: the file system root, the
 * primary shared storage and each volume mounted directly under /storage.
 */
public final class StorageRoots {
   private StorageRoots() {
   }

   public static boolean isRootFile(File file) {
      File parent = file.getParentFile();
      // Only the file system root has no parent, for example "/".
      if (parent == null) {
         return true;
      }
      File primary = Environment.getExternalStorageDirectory();
      // Absolute path strings are compared exactly, so another path form that leads to the same
      // directory does not match.
      if (primary != null && primary.getAbsolutePath().equals(file.getAbsolutePath())) {
         return true;
      }
      // Example: /storage/emulated has parent /storage and counts as a root, while
      // /storage/emulated/0/Download has parent /storage/emulated/0 and does not, unless it is the
      // primary directory.
      return "/storage".equals(parent.getAbsolutePath());
   }
}
