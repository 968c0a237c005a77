/*
 * Two static readers that Link uses for each retriever key; neither throws on a missing or
 * malformed value.
 */
package filemeta;

import android.media.MediaMetadataRetriever;

/** Reads one retriever key, keeping the old value when the key is missing or not a number. */
final class MetadataReader {
   private MetadataReader() {
   }

   static long readLong(MediaMetadataRetriever retriever, int key, long old) {
      String value = retriever.extractMetadata(key);
      if (value == null) {
         return old;
      }
      try {
         // Surrounding blanks are trimmed first, so " 215000 " parses to 215000; "12.5" or "n/a"
         // fails and keeps old.
         return Long.parseLong(value.trim());
      } catch (NumberFormatException e) {
         return old;
      }
   }

   static String readString(MediaMetadataRetriever retriever, int key, String old) {
      String value = retriever.extractMetadata(key);
      return value == null ? old : value;
   }
}
