/*
 * Looks up the stored mini thumbnail (kind 1, MediaStore's MINI_KIND) for the video whose id is
 * the Uri's last path segment. The cursor's only column is the thumbnail's file path.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailQuery implements ThumbnailCursorSource {
    public static final String[] projection = new String[]{"_data"};
    public final ContentResolver resolver;

    public VideoThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor query(Uri uri) {
        String thumbId = uri.getLastPathSegment();
        return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection,
                "kind = 1 AND video_id = ?", new String[]{thumbId}, null);
    }
}
