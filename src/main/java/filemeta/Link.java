/*
 * Gathers one audio node's length, tags and art flag into a cache event. The caller builds a Link
 * for the node and then passes setRetriever a retriever already set to its file. Each key goes
 * through MetadataReader, so a missing tag keeps "None" and a missing or unreadable length keeps
 * the Long.MIN_VALUE sentinel.
 */
package filemeta;

import android.media.MediaMetadataRetriever;
import app.files.Linkable;

/**
 * Audio facts of a Linkable (audio) node, read from a MediaMetadataRetriever: length in ms
 * (Long.MIN_VALUE until read), tags and whether the file embeds album art.
 */
public final class Link extends updates.CacheEvent {
   public final Linkable node;
   public long length = Long.MIN_VALUE;
   public String title = "None";
   public String artist = "None";
   public String album = "None";
   public boolean hasArt;

   public Link(Linkable node) {
      super(node);
      this.node = node;
   }

   public final Linkable getNode() {
      return this.node;
   }

   public final void setRetriever(MediaMetadataRetriever retriever) {
      this.length = MetadataReader.readLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, this.length);
      this.title = MetadataReader.readString(retriever, MediaMetadataRetriever.METADATA_KEY_TITLE, this.title);
      this.artist = MetadataReader.readString(retriever, MediaMetadataRetriever.METADATA_KEY_ARTIST, this.artist);
      this.album = MetadataReader.readString(retriever, MediaMetadataRetriever.METADATA_KEY_ALBUM, this.album);
      // getEmbeddedPicture returns the picture's bytes, which are dropped here; only whether any
      // exist is kept.
      this.hasArt = retriever.getEmbeddedPicture() != null;
   }
}
