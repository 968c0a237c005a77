/*
 * Sends the content resolver a change notice for each given media item, using the context passed
 * in at construction.
 */
package app.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import app.files.Node;

/**
 * Tells the content observers that media items the sessions have just added (SyncController's
 * archiveFlow, fed by the loads and the media library's add events) changed.
 */
public final class Notifier {
    public final Context context;

    public Notifier(Context context) {
        this.context = context;
    }

    /** One change notice per item's uri; an empty list notifies nothing. */
    public final void notifyItems(List<Node> items) {
        ContentResolver resolver = this.context.getContentResolver();
        for (Node item : items) {
            Uri uri = item.getUri();
            // Items without a uri are passed over rather than stopping the loop.
            if (uri != null) {
                // With a null originating observer, no registered observer is skipped.
                resolver.notifyChange(uri, null);
            }
        }
    }
}
