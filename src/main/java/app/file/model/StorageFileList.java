/*
 * Keeps the file list for a storage. The storage argument is checked for null but not stored, so
 * only the files remain reachable afterwards.
 */
package app.file.model;

import app.storage.StorageRootInfo;

import java.util.ArrayList;
import java.util.List;

import range.Checks;

public final class StorageFileList {
   public final List files;

   public StorageFileList(StorageRootInfo storage, ArrayList files) {
      super();
      Checks.checkNotNullParameter(storage, "storage");
      Checks.checkNotNullParameter(files, "files");
      this.files = files;
   }
}
