/*
 * A plain mutable record: a new cache has count 0, valid false and empty children and names lists,
 * so it reads as never counted until it is filled.
 */
package filemeta;

import app.files.DirectoryNode;
import java.util.ArrayList;

/**
 * A directory's child count and total size as last counted; Long.MIN_VALUE is an unknown size and
 * valid turns false when the directory changes.
 */
public final class ChildCache {
   public final DirectoryNode file;
   public int count;
   public long size = Long.MIN_VALUE;
   public boolean valid;
   public ArrayList children = new ArrayList();
   public ArrayList names = new ArrayList();

   public ChildCache(DirectoryNode file) {
      this.file = file;
   }
}
