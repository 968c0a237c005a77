/*
 * Base for results tied to one ImageInfoHolder. Subclasses set the file once, and it never changes
 * afterwards.
 */
package updates;

import app.files.ImageInfoHolder;

/**
 * A metadata load's result for one image, as a file row observes it (ItemUpdateObserver kind 0):
 * the image it belongs to. filemeta.Metadata is this result.
 */
public abstract class FileEvent {
   public final ImageInfoHolder file;

   protected FileEvent(ImageInfoHolder file) {
      this.file = file;
   }
}
