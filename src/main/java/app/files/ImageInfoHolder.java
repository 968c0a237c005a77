package app.files;

import filemeta.Metadata;

/**
 * Node holding image metadata, which may be null.
 */
public interface ImageInfoHolder extends Node {
   Metadata getMeta();

   void setMeta(Metadata meta);

   /** getMeta, as the video list's duration sort reads it. */
   default Metadata getDurationInfo() {
      return getMeta();
   }
}
