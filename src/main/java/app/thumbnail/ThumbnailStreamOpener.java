package app.thumbnail;

import android.content.ContentResolver;

import java.util.List;

import q9.h_2;

/**
 * Holds what ThumbnailStreamFetcher needs: the path lookup, a resolver for opening files, and the
 * registry and parsers for reading orientation.
 */
public final class ThumbnailStreamOpener {
    public final ThumbnailCursorSource cursorSource;
    public final h_2 registry;
    public final List parsers;
    public final ContentResolver resolver;

    public ThumbnailStreamOpener(List parsers, ThumbnailCursorSource cursorSource, h_2 registry, ContentResolver resolver) {
        this.cursorSource = cursorSource;
        this.registry = registry;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
