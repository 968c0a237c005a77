/*
 * Local video file with its own change tracker and an AudioInfo slot, meta. The slot stays null
 * until setAudioInfo is called, and getAudioInfo returns the last value stored.
 */
package app.files;

import filemeta.AudioInfo;
import filemeta.ChildHelper;
import java.io.File;

public final class LocalVideoFile extends RawFile implements AudioItem {
   public LocalVideoFile(File file) {
      super(file);
   }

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
}
