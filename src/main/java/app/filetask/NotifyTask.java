/*
 * Deferred post of one notification. FileNotifier.updateNotice builds it with the notification and
 * id of a blocked update and subscribes it to the permission state holder.
 */
package app.filetask;

import android.app.Notification;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NotifyTask extends Lambda implements Function0 {
    public final FileNotifier owner;
    public final Notification notification;
    public final int id;

    public NotifyTask(FileNotifier owner, Notification notification, int id) {
        super(0);
        this.owner = owner;
        this.notification = notification;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Notification notification = this.notification;
        FileNotifier owner = this.owner;
        try {
            // A SecurityException is swallowed here too, so a still-missing permission leaves
            // nothing posted; invoke returns Unit either way.
            owner.notificationManager.notify(id, notification);
        } catch (SecurityException ignored) {
        }
        return Unit.INSTANCE;
    }
}
