/*
 * Calls the three-argument Service.startForeground, which exists only on API 29 and later, so
 * callers must check the API level first.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;

/** Starts a service in the foreground with a service type (API 29 and later). */
public final class ForegroundCompatQ {
    private ForegroundCompatQ() {
    }

    public static void startForegroundCompat(Service service, int id, Notification notification, int serviceType) {
        service.startForeground(id, notification, serviceType);
    }
}
