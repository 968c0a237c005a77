/*
 * Creates the FILE_IN_PROCESS notification channel once, on API 26 and up, with the given name and
 * description.
 */
package ui.helpers;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import compat.VersionCheck;

public abstract class NotificationChannelHelper {
    public static void createNotificationChannel(NotificationManagerCompat manager, String name, String description) {
        range.Checks.checkNotNullParameter(manager, "<this>");
        int sdkInt = Build.VERSION.SDK_INT;
        // An existing channel with this id is left as is, and below API 26 nothing happens;
        // importance 3 is IMPORTANCE_DEFAULT.
        if ((sdkInt >= 26 ? manager.getNotificationChannel("com.dravavel.fileall.FILE_IN_PROCESS") : null) == null && VersionCheck.isAtLeast(26)) {
            NotificationChannel channel = new NotificationChannel("com.dravavel.fileall.FILE_IN_PROCESS", name, 3);
            channel.setDescription(description);
            if (sdkInt >= 26) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
