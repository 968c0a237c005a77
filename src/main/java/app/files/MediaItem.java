/*
 * File node that also carries a media id, content uri and date added.
 */
package app.files;

import android.net.Uri;

public interface MediaItem extends FileNode {
   long getMediaId();

   Uri getContentUri();

   long getDateAdded();
}
