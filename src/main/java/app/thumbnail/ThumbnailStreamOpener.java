/*
 * Holds what ThumbnailStreamFetcher needs to open a thumbnail: the cursor source that finds its
 * path, the resolver that opens both files, and Glide's header parsers and array pool for reading
 * the orientation.
 */
package app.thumbnail;

import android.content.ContentResolver;

import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ThumbnailStreamOpener {
    public final ThumbnailCursorSource cursorSource;
    public final ArrayPool registry;
    public final List parsers;
    public final ContentResolver resolver;

    public ThumbnailStreamOpener(List parsers, ThumbnailCursorSource cursorSource, ArrayPool registry, ContentResolver resolver) {
        this.cursorSource = cursorSource;
        this.registry = registry;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
