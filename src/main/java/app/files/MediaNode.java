package app.files;

import android.net.Uri;

/**
 * Media item that can link to another node.
 */
public interface MediaNode extends MediaItem, Linkable {
   Uri getMediaUri();
}
