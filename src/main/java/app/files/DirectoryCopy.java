/*
 * Directory form of FileWrapper, built from a source directory node and a target parent. It reuses
 * the source's name and size caches instead of creating its own. Child lookup and listing go to
 * FileUtils with this node as the directory. It always reports being a directory, and reports
 * being the root only when it equals the AllStorageFolder singleton.
 */
package app.files;

import filemeta.ChildCache;
import filemeta.EntryCache;
import java.util.ArrayList;
import app.storage.virtual.AllStorageFolder;
import util.FileUtils;

public final class DirectoryCopy extends FileWrapper implements DirectoryNode {
   public final ChildCache nameCache;
   public final EntryCache sizeCache;

   public DirectoryCopy(FileNode srcFile, DirectoryNode targetParent) {
      super(srcFile, targetParent);
      // The source must itself be a directory; its caches are shared.
      DirectoryNode srcDirectory = (DirectoryNode) srcFile;
      this.nameCache = srcDirectory.getNameCache();
      this.sizeCache = srcDirectory.getSizeCache();
   }

   @Override
   public final FileNode getChild(String name) {
      return FileUtils.getChild(this, name);
   }

   @Override
   public final ChildCache getNameCache() {
      return this.nameCache;
   }

   @Override
   public final EntryCache getSizeCache() {
      return this.sizeCache;
   }

   @Override
   public final ArrayList listFiles(boolean recursive) {
      return FileUtils.listFiles(this, recursive);
   }

   @Override
   public final boolean isRoot() {
      return this.equals(AllStorageFolder.INSTANCE);
   }

   @Override
   public final boolean isDirectory() {
      return true;
   }
}
