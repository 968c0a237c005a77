package launch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Hands a file to another app. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Offers the apps that can view the uri (its type from the content resolver), with read access
     * granted; nothing happens when no app can.
     */
    public static void openWith(Activity activity, Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, activity.getContentResolver().getType(uri));
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(view, null));
        } catch (ActivityNotFoundException e) {
            // No app on the device views this type.
        }
    }
}
