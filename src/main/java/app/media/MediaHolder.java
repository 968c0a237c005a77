/*
 * Holds a media Uri together with its own Counter instance.
 */
package app.media;

import android.net.Uri;

import app.timing.Counter;

public final class MediaHolder {
    public final Counter mediaCache = new Counter();

    public Uri uri;
}
