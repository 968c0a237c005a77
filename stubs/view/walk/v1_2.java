// Stand-in for WorkManager's foreground update task (shrunk to view.walk.v1_2, kind 1): unless the update was cancelled,
// the worker's notification is posted under its id and the update completes.
package view.walk;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ForegroundInfo;

import b3.j_2;

import java.util.UUID;

public final class v1_2 implements Runnable {
    public final Object updater;
    public final j_2 future;
    public final UUID id;
    public final ForegroundInfo info;
    public final Context context;
    public final int kind;

    public v1_2(Object updater, j_2 future, UUID id, ForegroundInfo info, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            return;
        }
        try {
            // The updater is ignored and the notification is posted directly, unlike WorkManager,
            // which hands it to its foreground service.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(info.getNotificationId(), info.getNotification());
            future.j(null);
        } catch (RuntimeException e) {
            future.k(e);
        }
    }
}
