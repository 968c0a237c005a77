/*
 * Exposes MediaConstants.NONE_URI under an album-art name; both names refer to one instance.
 */
package model;

import android.net.Uri;

import media.MediaConstants;

/** Album art as app.files2.ImageLoader names it: an audio node's art uri is the placeholder when it has none. */
public final class AlbumArt {
    public static final Uri PLACEHOLDER_URI = MediaConstants.NONE_URI;

    private AlbumArt() {
    }
}
