/*
 * Document-backed file with its own change tracker and a Link slot that stays null until setLink
 * is called. getLink returns whatever was set last, null included.
 */
package app.files;

import filemeta.ChildHelper;
import filemeta.Link;
import java.io.File;

public final class DocumentFile extends BaseDocumentFile implements Linkable {
   public final ChildHelper changeTracker = new ChildHelper(this);
   public Link link;

   @Override
   public final Link getLink() {
      return this.link;
   }

   @Override
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   @Override
   public final void setLink(Link link) {
      this.link = link;
   }

   public DocumentFile(androidx.documentfile.provider.DocumentFile document, File file) {
      super(document, file);
   }
}
