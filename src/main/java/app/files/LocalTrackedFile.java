/*
 * Local file node that adds only its own change tracker, created once for each instance.
 */
package app.files;

import filemeta.ChildHelper;
import java.io.File;

public final class LocalTrackedFile extends RawFile {
   @Override
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   public final ChildHelper changeTracker = new ChildHelper(this);

   public LocalTrackedFile(File file) {
      super(file);
   }
}
