/*
 * Local directory that keeps a child list alongside its own change tracker, name cache and size
 * cache. The caller creates it without requiring a directory. getChildren returns the list object
 * itself, which starts empty.
 */
package app.files;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;
import java.io.File;
import java.util.ArrayList;

public final class LocalDirectoryListing extends RawDirectory implements ChildListingNode {
   @Override
   public final ArrayList getChildren() {
      return this.children;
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
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   public final ArrayList children = new ArrayList<>();
   public final ChildHelper changeTracker = new ChildHelper(this);
   public final ChildCache nameCache = new ChildCache(this);
   public final EntryCache sizeCache = new EntryCache(this);

   public LocalDirectoryListing(File file) {
      super(file, false);
      // The check only throws when requireDirectory is set and the path is not an existing
      // directory; File.isDirectory is false for missing paths.
      if (this.requireDirectory && !this.file.isDirectory()) {
         throw new IllegalArgumentException("file is not a Directory.");
      }
   }
}
