/*
 * A Glide DataFetcher that serves a locally stored MediaStore thumbnail as an InputStream. create
 * builds a ThumbnailStreamOpener from Glide's header parsers and array pool, the app's
 * ContentResolver and a cursor source. loadData uses the cursor source to find the thumbnail path
 * and opens that file. It then reads the EXIF orientation from the full media Uri, so the
 * thumbnail keeps the original's rotation. The opened stream is kept so that cleanup can close it.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ExifOrientationStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ThumbnailStreamFetcher implements DataFetcher {
    public final Uri uri;
    public final ThumbnailStreamOpener opener;
    /**
     * Set by loadData and closed by cleanup; the field still refers to the stream after it is
     * closed.
     */
    public InputStream stream;

    public ThumbnailStreamFetcher(Uri uri, ThumbnailStreamOpener opener) {
        this.uri = uri;
        this.opener = opener;
    }

    public static ThumbnailStreamFetcher create(Context context, Uri uri, ThumbnailCursorSource cursorSource) {
        ArrayPool imageHeaderParserRegistry = Glide.get(context).getArrayPool();
        ContentResolver contentResolver = context.getContentResolver();
        ThumbnailStreamOpener opener = new ThumbnailStreamOpener(
                Glide.get(context).getRegistry().getImageHeaderParsers(), cursorSource, imageHeaderParserRegistry, contentResolver);
        return new ThumbnailStreamFetcher(uri, opener);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException e) {
            }

        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void cancel() {
    }

    // Opens the stored thumbnail file and wraps it with the original's EXIF orientation, if known.
    public final InputStream openThumbnailStream() throws FileNotFoundException {
        Uri uri = this.uri;
        ThumbnailStreamOpener opener = this.opener;
        // thumbPath stays null when the query gives no cursor or no rows, or throws a
        // SecurityException; the method then returns null.
        String thumbPath = null;
        Cursor cursor = null;
        try {
            cursor = opener.cursorSource.query(uri);
            if (cursor != null && cursor.moveToFirst()) {
                thumbPath = cursor.getString(0);
            }
        } catch (SecurityException exception) {
            if (Log.isLoggable("ThumbStreamOpener", 3)) {
                Objects.toString(uri);
            }
        } finally {
            // The cursor is closed on every path, including after a SecurityException.
            if (cursor != null) {
                cursor.close();
            }
        }

        InputStream inputStream = null;
        if (!TextUtils.isEmpty(thumbPath)) {
            File file = new File(thumbPath);
            // A missing or zero-length file is treated the same as having no thumbnail.
            if (file.exists() && 0L < file.length()) {
                Uri thumbUri = Uri.fromFile(file);
                try {
                    inputStream = opener.resolver.openInputStream(thumbUri);
                } catch (NullPointerException exception) {
                    throw (FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri + " -> "
                            + thumbUri).initCause(exception);
                }
            }
        }

        int orientation = -1;
        // Orientation is read only once a thumbnail stream is open, and it comes from the original
        // media Uri, whose stream is closed again straight away.
        if (inputStream != null) {
            InputStream original = null;
            try {
                original = opener.resolver.openInputStream(uri);
                orientation = com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(opener.parsers, original, opener.registry);
            } catch (IOException | NullPointerException exception) {
                if (Log.isLoggable("ThumbStreamOpener", 3)) {
                    Objects.toString(uri);
                }
                // A read failure leaves the thumbnail unrotated.
                orientation = -1;
            } finally {
                if (original != null) {
                    try {
                        original.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        // When the orientation stays -1, whether from the parser or after a failure, the plain
        // stream is returned.
        return orientation != -1 ? new ExifOrientationStream(inputStream, orientation) : inputStream;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            this.stream = this.openThumbnailStream();
            // A null stream is passed to onDataReady as it is; only a FileNotFoundException goes
            // to onLoadFailed.
            callback.onDataReady(this.stream);
        } catch (FileNotFoundException exception) {
            callback.onLoadFailed(exception);
        }

    }
}
