/*
 * Document-backed file node that adds only its own change tracker, built around the instance
 * itself and created once per instance.
 */
package app.files;

import filemeta.ChildHelper;
import java.io.File;

public final class TrackedDocumentFile extends BaseDocumentFile {
   @Override
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   public final ChildHelper changeTracker = new ChildHelper(this);

   public TrackedDocumentFile(androidx.documentfile.provider.DocumentFile document, File file) {
      super(document, file);
   }
}
