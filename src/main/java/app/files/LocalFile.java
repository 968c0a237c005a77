/*
 * Local file with its own change tracker and a Link slot that is null until setLink stores one.
 * getLink returns the last value set.
 */
package app.files;

import filemeta.ChildHelper;
import filemeta.Link;
import java.io.File;

public final class LocalFile extends RawFile implements Linkable {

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

   public final ChildHelper changeTracker = new ChildHelper(this);
   public Link link;

   public LocalFile(File file) {
      super(file);
   }
}
