/*
 * Local directory with its own change tracker, name cache and size cache, each built around
 * itself. The constructor can insist that the path be a real directory.
 */
package app.files;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;
import java.io.File;

public final class LocalDirectory extends RawDirectory {

   public final ChildHelper changeTracker = new ChildHelper(this);
   public final ChildCache nameCache = new ChildCache(this);
   public final EntryCache sizeCache = new EntryCache(this);

   @Override
   public final ChildCache getNameCache() {
      return this.nameCache;
   }

   @Override
   public final EntryCache getSizeCache() {
      return this.sizeCache;
   }

   @Override
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   public LocalDirectory(File file, boolean requireDirectory) {
      super(file, requireDirectory);
      // With requireDirectory set, a missing path or a plain file throws IllegalArgumentException;
      // without it, any path is accepted.
      if (this.requireDirectory && !this.file.isDirectory()) {
         throw new IllegalArgumentException("file is not a Directory.");
      }
   }
}
