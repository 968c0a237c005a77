/*
 * Looks up the stored mini thumbnail (kind 1, MediaStore's MINI_KIND) for the image whose id is
 * the Uri's last path segment, so a Uri ending in 42 matches image_id 42. The cursor's only column
 * is the thumbnail's file path.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailQuery implements ThumbnailCursorSource {
    public static final String[] projection = new String[]{"_data"};
    public final ContentResolver resolver;

    public ImageThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor query(Uri uri) {
        String entryId = uri.getLastPathSegment();
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                "kind = 1 AND image_id = ?", new String[]{entryId}, null);
    }
}
