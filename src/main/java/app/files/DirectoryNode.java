package app.files;

import filemeta.ChildCache;
import filemeta.EntryCache;
import java.util.ArrayList;

/**
 * Directory with child lookup, listing and shared name and size caches.
 */
public interface DirectoryNode extends FileNode {
   ArrayList<FileNode> listFiles(boolean recursive);

   FileNode getChild(String name);

   ChildCache getNameCache();

   EntryCache getSizeCache();

   /** The child count and size cache, as the folder tools name it. */
   /** The folder's label as its row's icon describes it: its name. */
   default String getLabel() {
      return getPath();
   }

   default ChildCache getCache() {
      return getNameCache();
   }
}
