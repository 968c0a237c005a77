/*
 * Filename filter that accepts an entry only when its name exactly equals childName, case
 * included, whatever the directory.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class ChildNameFilter implements FilenameFilter {
   public final String childName;

   @Override
   public final boolean accept(File dir, String name) {
      return this.childName.equals(name);
   }

   public ChildNameFilter(String childName) {
      this.childName = childName;
   }
}
