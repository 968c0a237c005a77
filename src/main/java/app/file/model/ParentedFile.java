/*
 * Pairs a file with its parent directory. Only the file goes through the not-null parameter check;
 * the parent is stored unchecked.
 */
package app.file.model;

import app.files.DirectoryNode;
import app.files.FileNode;

import range.Checks;

public final class ParentedFile {
   public final FileNode file;
   public final DirectoryNode parent;

   public ParentedFile(FileNode file, DirectoryNode parent) {
      super();
      Checks.checkNotNullParameter(file, "file");
      this.file = file;
      this.parent = parent;
   }
}
