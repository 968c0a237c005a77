/*
 * A static entry point that forwards an open-with request for a file to the sharing package's
 * ViewFinder, which does the work.
 */
package launch;

import android.app.Activity;

import app.files.FileNode;

/** Hands a file to another app. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Offers the apps that can view the file, as the FILE tab's "Open with" does: its content uri
     * (the app's FileProvider for plain files), its MIME type and read access.
     */
    public static void openWith(Activity activity, FileNode file) {
        app.sharing.ViewFinder.openWith(activity, file);
    }
}
