/*
 * A mutable scan record with three ways to take in another EntryCache for the same directory,
 * compared by Uri equality. add ignores other directories, update throws for them, and merge casts
 * a SizeInfo and calls update. copyFrom moves every figure and flag but never the file.
 */
package filemeta;

import app.files.DirectoryNode;

/**
 * A directory's recursive size and entry count from a folder scan; Long.MIN_VALUE is an unknown
 * size. loading while a scan runs, dirty when a counted file had no known size.
 */
public final class EntryCache extends meta.SizeInfo {
   public final DirectoryNode file;
   public long size = Long.MIN_VALUE;
   public int count;
   public boolean loading;
   public boolean dirty;
   public boolean busy;
   public boolean cancelled;
   public boolean enabled;

   public EntryCache(DirectoryNode file) {
      super(file);
      this.file = file;
   }

   public final void copyFrom(EntryCache other) {
      this.size = other.size;
      this.count = other.count;
      this.loading = other.loading;
      this.dirty = other.dirty;
      this.busy = other.busy;
      this.cancelled = other.cancelled;
      this.enabled = other.enabled;
   }

   /**
    * Takes a reported size from a scan at or below this directory (the folder rows' size event):
    * this directory's own result is copied in, a result of a folder below it is left to that folder.
    */
   public final void add(EntryCache other) {
      // For a cache of a folder, a result for one of its subfolders has a different Uri and is
      // ignored here, where update would throw.
      if (this.file.getUri().equals(other.file.getUri())) {
         copyFrom(other);
      }
   }

   /** Takes a scan result for the same directory; one for another directory is refused. */
   public final void update(EntryCache other) {
      if (!this.file.getUri().equals(other.file.getUri())) {
         throw new IllegalArgumentException("should not copy data from different file");
      }
      copyFrom(other);
   }

   /** update, as the folder presenter merges a size event into a row's folder. */
   @Override
   public final void merge(meta.SizeInfo other) {
      // A SizeInfo that is not an EntryCache makes this cast throw ClassCastException.
      update((EntryCache) other);
   }
}
