/*
 * Keeps an AudioItem with its width, height, duration and title. setRetriever reads each one
 * through MetadataReader, passing the field's present value along with the key, and stores the
 * result over the field.
 */
package filemeta;

import android.media.MediaMetadataRetriever;
import app.files.AudioItem;

/**
 * Video facts of an AudioItem (the video node type), read from a MediaMetadataRetriever: width,
 * height and duration in ms; Integer/Long.MIN_VALUE until read.
 */
public final class AudioInfo extends updates.FolderEvent {
   public final AudioItem node;
   public int width = Integer.MIN_VALUE;
   public int height = Integer.MIN_VALUE;
   public long duration = Long.MIN_VALUE;
   public String title = "None";

   public AudioInfo(AudioItem node) {
      super(node);
      this.node = node;
   }

   public final AudioItem getNode() {
      return this.node;
   }

   public final void setRetriever(MediaMetadataRetriever retriever) {
      // readLong returns a long, which the int cast narrows; a value past int range would keep
      // only its low 32 bits.
      this.width = (int) MetadataReader.readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, this.width);
      this.height = (int) MetadataReader.readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, this.height);
      this.duration = MetadataReader.readLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, this.duration);
      this.title = MetadataReader.readString(retriever, MediaMetadataRetriever.METADATA_KEY_TITLE, this.title);
   }
}
