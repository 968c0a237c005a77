/*
 * Base for results tied to one AudioItem, given by the subclass constructor and kept in a final
 * field.
 */
package updates;

import app.files.AudioItem;

/**
 * A video info load's result, as a file row observes it (ItemUpdateObserver kind 1): the video it
 * belongs to. filemeta.AudioInfo is this result.
 */
public abstract class FolderEvent {
   public final AudioItem file;

   protected FolderEvent(AudioItem file) {
      this.file = file;
   }
}
