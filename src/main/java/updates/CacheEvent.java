/*
 * Base for results tied to one Linkable file, which subclasses pass up and rows read through file.
 */
package updates;

import app.files.Linkable;

/**
 * An audio tag load's result, as a file row observes it (ItemUpdateObserver kind 2): the audio file
 * it belongs to. filemeta.Link is this result.
 */
public abstract class CacheEvent {
   public final Linkable file;

   protected CacheEvent(Linkable file) {
      this.file = file;
   }
}
