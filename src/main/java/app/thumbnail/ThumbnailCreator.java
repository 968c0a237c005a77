/*
 * Reads a file's embedded picture with MediaMetadataRetriever, measures it, then decodes it with a
 * power-of-two sample size; the retriever is released on every path, including early returns.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Thumbnails of audio files: the picture embedded in the file (its album art), decoded no larger
 * than needed for the requested size.
 */
public final class ThumbnailCreator {
    private ThumbnailCreator() { }

    /** The embedded picture of the file, or null when it has none or cannot be read. */
    public static Bitmap createThumbnail(final File file, final int width, final int height) {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            final byte[] picture = retriever.getEmbeddedPicture();
            if (picture == null) {
                return null;
            }
            final BitmapFactory.Options bounds = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(picture, 0, picture.length, bounds);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Halves the decoded size while it stays at least the requested size on both sides.
            while (width > 0 && height > 0
                    && bounds.outWidth / (options.inSampleSize * 2) >= width
                    && bounds.outHeight / (options.inSampleSize * 2) >= height) {
                // For a 1000x800 picture and 200x200 requested: 2 gives 500x400, 4 gives 250x200,
                // 8 would give 125 wide, so 4 is kept; a zero or negative requested size keeps 1,
                // the full picture.
                options.inSampleSize *= 2;
            }
            return BitmapFactory.decodeByteArray(picture, 0, picture.length, options);
        } catch (final RuntimeException e) {
            // An unreadable path or data source raises a runtime exception, turned into null here.
            return null;
        } finally {
            try {
                retriever.release();
            } catch (final Exception ignored) {
                // Releasing a retriever that failed to open has nothing left to free.
            }
        }
    }
}
