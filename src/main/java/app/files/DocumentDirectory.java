/*
 * Document-backed directory that gives each instance its own change tracker, name cache and size
 * cache, each built around the instance itself. It checks itself with validateDirectory once
 * construction is done. A bit-mask constructor turns its flags into the file and boolean that the
 * main constructor takes.
 */
package app.files;

import filemeta.ChildCache;
import filemeta.ChildHelper;
import filemeta.EntryCache;
import java.io.File;
import app.storage.virtual.NoneFolder;

public final class DocumentDirectory extends BaseDirectoryFile {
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

   /**
    * Field initializers run after the super call returns, so these three are still null while the
    * superclass constructor runs.
    */
   public final ChildHelper changeTracker = new ChildHelper(this);
   public final ChildCache nameCache = new ChildCache(this);
   public final EntryCache sizeCache = new EntryCache(this);

   // Bit 2 of the mask selects the default file, bit 4 sets the flag.
   public DocumentDirectory(androidx.documentfile.provider.DocumentFile document, File file, int defaultsMask) {
      // Mask 6 passes NoneFolder.INSTANCE and true, mask 2 passes NoneFolder.INSTANCE and false,
      // and mask 0 passes file and false; other bits are ignored.
      this(document, (defaultsMask & 2) != 0 ? NoneFolder.INSTANCE : file, (defaultsMask & 4) != 0);
   }

   public DocumentDirectory(androidx.documentfile.provider.DocumentFile document, File file, boolean requireDirectory) {
      super(document, file, requireDirectory);
      this.validateDirectory();
   }
}
