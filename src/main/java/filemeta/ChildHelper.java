/*
 * Mutable per-file record whose markDirty spreads along one-way links. register adds a target to
 * this tracker's list. copyFrom copies only the facts that were read, leaving dirty and the links
 * as they were.
 */
package filemeta;

import app.files.FileNode;
import java.util.ArrayList;

/**
 * Per-file facts (type and modification time) with a dirty mark; a tracker registered on another
 * receives that tracker's marks too, so a snapshot and its source stay in step.
 */
public final class ChildHelper {
   public final FileNode file;
   public final ArrayList<ChildHelper> linked = new ArrayList<>();
   public boolean dirty;
   public String extension = "";
   public String typeName = "";
   /** The same type as a MimeType (UNKNOWN until read; DIRECTORY for folders), as the lists sort and show it. */
   public app.cache.MimeType mimeType = app.cache.MimeType.UNKNOWN;
   public long lastModified = Long.MIN_VALUE;
   /** The file's length in bytes (0 for folders), read with the facts above. */
   public long size;
   /** True once the facts above were read from the file. */
   public boolean loaded;

   public ChildHelper(FileNode file) {
      this.file = file;
   }

   /** Routes this tracker's marks to {@code other} as well. */
   public final void register(ChildHelper other) {
      // Refusing a self-link keeps markDirty from recursing into its own tracker, and refusing
      // repeats keeps one target from appearing in the list twice.
      if (other != this && !this.linked.contains(other)) {
         this.linked.add(other);
      }
   }

   public final void markDirty() {
      // This recursion keeps no visited set, so links must not form a cycle. After A.register(B),
      // A.markDirty() marks A and B, while B.markDirty() marks only B.
      this.dirty = true;
      for (ChildHelper other : this.linked) {
         other.markDirty();
      }
   }

   /** Takes over another tracker's facts (a snapshot of the same file already read). */
   public final void copyFrom(ChildHelper other) {
      this.extension = other.extension;
      this.typeName = other.typeName;
      this.mimeType = other.mimeType;
      this.lastModified = other.lastModified;
      this.size = other.size;
      this.loaded = other.loaded;
   }
}
