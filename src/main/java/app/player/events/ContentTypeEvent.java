/*
 * Immutable event object; the content type is fixed at construction and read directly.
 */
package app.player.events;

import app.home.content.ContentType;

/**
 * A content type chosen elsewhere (the ALL tab's categories) for the HOME tab to show.
 */
public final class ContentTypeEvent {
    public final ContentType contentType;

    public ContentTypeEvent(ContentType contentType) {
        this.contentType = contentType;
    }
}
