package app.files;

import android.net.Uri;

/**
 * Media item that can link to another node.
 */
public interface MediaNode extends MediaItem, Linkable {
   Uri getMediaUri();

   /** The album art uri: the media uri an audio node keeps for it (MediaConstants.NONE_URI when it has none). */
   default Uri getArtUri() {
      return getMediaUri();
   }
}
