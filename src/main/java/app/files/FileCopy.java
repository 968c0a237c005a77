/*
 * FileWrapper built from a source node and a target parent, adding nothing.
 */
package app.files;

public final class FileCopy extends FileWrapper {

   public FileCopy(FileNode srcFile, DirectoryNode targetParent) {
      super(srcFile, targetParent);
   }
}
