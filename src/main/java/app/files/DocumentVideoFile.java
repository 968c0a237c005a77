/*
 * Document-backed file with its own change tracker and an AudioInfo slot, meta. The slot is null
 * until setAudioInfo stores a value. getAudioInfo returns the last value stored, null included.
 */
package app.files;

import filemeta.AudioInfo;
import filemeta.ChildHelper;
import java.io.File;

public final class DocumentVideoFile extends BaseDocumentFile implements AudioItem {
   @Override
   public final void setAudioInfo(AudioInfo audioInfo) {
      this.meta = audioInfo;
   }

   @Override
   public final AudioInfo getAudioInfo() {
      return this.meta;
   }

   @Override
   public final ChildHelper getChangeTracker() {
      return this.changeTracker;
   }

   public final ChildHelper changeTracker = new ChildHelper(this);

   public AudioInfo meta;

   public DocumentVideoFile(androidx.documentfile.provider.DocumentFile document, File file) {
      super(document, file);
   }
}
