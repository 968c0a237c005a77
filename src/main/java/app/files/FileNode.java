package app.files;

import android.net.Uri;
import filemeta.ChildHelper;
import java.io.File;

/**
 * Common view of any file or directory in the tree, with its path, parent and change tracker.
 */
public interface FileNode {
   File getFile();

   Uri getUri();

   String getPath();

   DirectoryNode getParent();

   String getTitle();

   /** The name a message shows for the node: its title. */
   default String getName() {
      return getTitle();
   }

   boolean isRoot();

   boolean isDirectory();

   boolean isHidden();

   boolean contains(FileNode other);

   ChildHelper getChangeTracker();

   /** The file's facts (its mime type among them), as the folder presenter's type sort reads them. */
   default ChildHelper getTypeInfo() {
      return getChangeTracker();
   }

   /** The file's facts (type, modification time), as the folder tools name the change tracker. */
   default ChildHelper getFileInfo() {
      return getChangeTracker();
   }

   /** The file's name, as the lists show it and filter on it. */
   default String displayName() {
      return getTitle();
   }

   default String name() {
      return getTitle();
   }

   /** The same file as other: an equal node, or one with the same uri or the same file. */
   default boolean isSame(FileNode other) {
      if (this.equals(other)) {
         return true;
      }
      if (getUri() != null && getUri().equals(other.getUri())) {
         return true;
      }
      return getFile() != null && getFile().equals(other.getFile());
   }

   /**
    * Where the node lies: its path, and the storage volume holding it (the FILE tab re-resolves a
    * renamed folder's pages by the path; the category lists show the volume's label).
    */
   default FileLocation getLocation() {
      return new FileLocation(this);
   }

   /** The same name, as the folder filter reads it. */
   default String getDisplayName() {
      return getTitle();
   }

   /** isSame, under the name the FILE tab reads it by. */
   default boolean isSameAs(FileNode other) {
      return other != null && isSame(other);
   }
}
