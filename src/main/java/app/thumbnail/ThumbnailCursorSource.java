/*
 * Finds thumbnail rows for a media Uri; column 0 holds the file path.
 */
package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailCursorSource {
    Cursor query(Uri uri);
}
