/*
 * Drains the refresher's pending list into a single media scan when invoked: the path of every
 * queued FileNode goes into one array, the list is emptied, and MediaScannerConnection.scanFile
 * gets the whole array. When the list is already empty, nothing is scanned.
 */
package callbacks;

import android.media.MediaScannerConnection;

import java.util.ArrayList;

import app.cache.DelayedRefresher;
import app.files.FileNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The DelayedRefresher's throttled run (kind 8): the files queued since the last run are handed to
 * the media scanner in one batch, and the queue is emptied.
 */
public final class RefreshCallback extends Lambda implements Function0 {
    public final int kind;
    public final DelayedRefresher refresher;

    public RefreshCallback(int kind, DelayedRefresher refresher) {
        super(0);
        this.kind = kind;
        this.refresher = refresher;
    }

    @Override
    public Object invoke() {
        ArrayList pending = refresher.pending;
        if (!pending.isEmpty()) {
            String[] paths = new String[pending.size()];
            for (int i = 0; i < paths.length; i++) {
                paths[i] = ((FileNode) pending.get(i)).getPath();
            }
            // The paths are already copied into the array, so clearing the list does not change
            // what is scanned.
            pending.clear();
            // Null MIME types leave each type to be guessed from the file extension, and the null
            // callback means no completion notice comes back.
            MediaScannerConnection.scanFile(refresher.context, paths, null, null);
        }
        return Unit.INSTANCE;
    }
}
