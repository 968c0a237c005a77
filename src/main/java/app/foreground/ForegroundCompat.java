/*
 * Starts a service in the foreground with a notification id, notification and service type, and
 * catches ForegroundServiceStartNotAllowedException so a refused start does not reach the caller;
 * that exception class exists only from API 31, so callers gate on that level.
 */
package app.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;

import androidx.work.impl.foreground.SystemForegroundService;

import androidx.work.Logger;

public abstract class ForegroundCompat {
    public static void startForegroundCompat(final Service service, final int n, final Notification notification, final int n2) {
        try {
            // The three-argument startForeground is the one that takes a service type.
            service.startForeground(n, notification, n2);
        } catch (final ForegroundServiceStartNotAllowedException ex) {
            final Logger resourceStrings = Logger.get();
            final String serviceField = Logger.tagWithPrefix("SystemFgService");
            resourceStrings.getClass();
        }
    }
}
