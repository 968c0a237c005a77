/*
 * Document-backed directory that keeps a child list alongside its own change tracker, name cache
 * and size cache, each built around itself. getChildren returns that list object itself, which
 * starts empty. validateDirectory runs only after all four fields exist.
 */
package app.files;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;
import java.io.File;
import java.util.ArrayList;

public final class DocumentDirectoryListing extends BaseDirectoryFile implements ChildListingNode {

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

   public final ArrayList children;
   public final ChildHelper changeTracker;
   public final ChildCache nameCache;
   public final EntryCache sizeCache;

   public DocumentDirectoryListing(androidx.documentfile.provider.DocumentFile document, File file) {
      // Passes false in the slot where DocumentDirectory passes its requireDirectory flag.
      super(document, file, false);
      this.children = new ArrayList<>();
      this.changeTracker = new ChildHelper(this);
      this.nameCache = new ChildCache(this);
      this.sizeCache = new EntryCache(this);
      // Called last, after the list, tracker and both caches are assigned.
      this.validateDirectory();
   }
}
