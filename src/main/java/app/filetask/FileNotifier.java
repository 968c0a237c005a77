/*
 * Posts ongoing progress notifications for copy and move tasks, each under an id drawn from an
 * IdPool. A show method builds a TaskNotice for the task, stores it in the matching map keyed by
 * that task, and calls updateNotice. updateNotice turns the task's current TimeSpan into a
 * progress bar and posts it. When notifications are disabled, updateNotice asks for the
 * notification permission once per notice and subscribes a NotifyTask on the Renderer started in
 * the constructor; that task posts the notification after the permission state holder reports.
 */
package app.filetask;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Build;

import render.Renderer;

import app.events.EventHub;
import app.events.IdWrapper;

import app.file.request.CopyRequest;
import app.file.request.FileRequest;

import app.files.FileNode;

import app.state3.BaseStateHolder;

import app.timing.TimeSpan;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import android.text.format.Formatter;

import com.dravavel.fileall.FileAll;
import com.dravavel.fileall.R;


import app.injection.AppEvents;

import permissions.PermissionManager;

import permission.Permissions;

import range.Checks;

import ui.helpers.NotificationChannelHelper;

import viewmodel.ComponentHolder;
import viewmodel.CountViewModel;

import core.App;


import java.util.LinkedHashMap;

public final class FileNotifier {

    public final Context context;
    public final AppEvents eventBus;
    public final Renderer subscriptions;
    public final NotificationManagerCompat notificationManager;
    public final IdPool copyIds;
    /**
     * Notices keyed by their task; LinkedHashMap keeps them in insertion order.
     */
    public final LinkedHashMap copyNotices;
    public final IdPool moveIds;
    public final LinkedHashMap moveNotices;
    public final IdPool deleteIds;
    public final LinkedHashMap deleteNotices;

    /**
     * Copy and delete share one pool starting at 45057 so their ids never clash, while move ids
     * start at 49153.
     */
    public FileNotifier(Context context) {
        Application application = FileAll.instance;
        AppEvents bus = App.get().getServices();
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(bus, "events");
        this.context = context;
        this.eventBus = bus;
        this.subscriptions = new Renderer();
        this.notificationManager = NotificationManagerCompat.from(context);
        this.copyIds = new IdPool(45057, 0);
        this.copyNotices = new LinkedHashMap();
        this.moveIds = new IdPool(49153, 0);
        this.moveNotices = new LinkedHashMap();
        // The same IdPool object as copyIds, not a second pool, so acquiring from either one
        // advances both.
        this.deleteIds = this.copyIds;
        this.deleteNotices = new LinkedHashMap();
        // Started before any subscription is added to it in updateNotice.
        this.subscriptions.start();
    }

    // Long paths are cut down to their last 16 characters.
    public static String shortPath(FileNode node) {
        String path = node.getPath();
        // Paths of up to 19 characters are kept whole. A 30-character path becomes " ... " plus
        // its last 16 characters, 21 characters in all.
        if (path.length() > 19) {
            String tail = path.substring(path.length() - 16);
            Checks.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
            path = " ... ".concat(tail);
        }
        return path;
    }

    public final Notification buildNotification(String title, String text, boolean indeterminate, int progressMax, int progress) {
        Context ctx = this.context;
        String string = ctx.getString(R.string.notification_channel_file_in_process_name);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        String string1 = ctx.getString(R.string.notification_channel_file_in_process_description);
        Checks.checkNotNullExpressionValue(string1, "getString(...)");
        // The channel is created on every build, so it exists before notify posts to it.
        NotificationChannelHelper.createNotificationChannel(this.notificationManager, string, string1);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "com.dravavel.fileall.FILE_IN_PROCESS");
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(R.drawable.ic_notification_file_in_process);
        int b1 = ContextCompat.getColor(ctx, R.color.white);
        builder.setColor(b1);
        builder.setOngoing(false);
        // The second call wins, so every notification built here is ongoing.
        builder.setOngoing(true);
        // The bar runs from 0 to progressMax; when indeterminate is true, the progress value is
        // not drawn as a fill.
        builder.setProgress(progressMax, progress, indeterminate);
        Notification notification = builder.build();
        Checks.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    public final void cancelNotification(int id) {
        NotificationManagerCompat notifier = this.notificationManager;
        // NotificationManagerCompat also queues the cancel by package name on API 19 and below.
        notifier.cancel(null, id);
    }

    public final void showCopyNotice(ComponentHolder task) {
        String string = this.context.getString(R.string.file_options_notification_title_copy_file);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        // task.owner must be a CopyRequest, or the cast throws before any id is taken.
        String s1 = shortPath(((CopyRequest) task.owner).file);
        // Drawn from the pool shared with delete notices.
        int id = this.copyIds.acquire();
        CopyProgress progress = new CopyProgress(this.context, task, id, string, s1);
        this.copyNotices.put(task, progress);
        updateNotice(progress);
    }

    public final void showMoveNotice(CountViewModel task) {
        String string = this.context.getString(R.string.file_options_notification_title_move_file);
        Checks.checkNotNullExpressionValue(string, "getString(...)");
        // task.owner must be a FileRequest for this cast to succeed.
        String s1 = shortPath(((FileRequest) task.owner).file);
        int id = this.moveIds.acquire();
        MoveProgress progress = new MoveProgress(this.context, task, id, string, s1);
        this.moveNotices.put(task, progress);
        updateNotice(progress);
    }

    /** showMoveNotice, under the name the move action mode calls. */
    public final void put(CountViewModel task) {
        showMoveNotice(task);
    }

    public final void updateNotice(TaskNotice notice) {
        Notification notification;
        TimeSpan span = notice.task.getCurrentDelegate();
        // No span yet, so post an indeterminate bar with the plain description.
        if (span == null) {
            notification = buildNotification(notice.title, notice.description, true, 100, 0);
        } else {
            float percent = 100;
            long total = span.seconds;
            float fraction;
            // Guards the division below: a zero total shows 0%.
            if (total == 0L) {
                fraction = 0.0F;
            } else {
                long done = span.minutes;
                // span.minutes is read as the amount done and span.seconds as the total. 250 of
                // 1000 gives 0.25, so the bar is set to 25, and equal values give exactly 100.
                fraction = done == total ? 1.0F : ((float) done * 1.0F) / (float) total;
            }
            int i = (int) (percent * fraction);
            String description = notice.description;
            long done = span.minutes;
            long total2 = span.seconds;
            Context ctx = notice.context;
            // Both values go through Formatter.formatFileSize as byte counts and are appended
            // after two spaces, giving "<description>  <done>/<total>".
            String s1 = Formatter.formatFileSize(ctx, done) + "/" + Formatter.formatFileSize(ctx, total2);
            String s2 = description + "  " + s1;
            notification = buildNotification(notice.title, s2, false, 100, i);
        }
        NotificationManagerCompat notifier = this.notificationManager;
        boolean canNotify = notifier.areNotificationsEnabled();
        int id = notice.id;
        if (canNotify) {
            // A SecurityException from notify is swallowed, so this update is simply not shown.
            try {
                notifier.notify(id, notification);
            } catch (SecurityException e1) {
            }
        } else if (!notice.permissionAsked) {
            // Notifications are blocked: ask for the permission once per notice and post once it
            // is handled.
            notice.permissionAsked = true;
            // If notifications are still blocked after permissionAsked is set, later updates for
            // this notice are dropped without asking again.
            com.dravavel.suite.event.EventBus.post(((EventHub) this.eventBus.hooks.getValue()).events, new IdWrapper(Permissions.postNotifications));
            Application application = FileAll.instance;
            PermissionManager permissionManager = App.get().getFileOperations();
            // The manager is registered with its own state holder before that holder is subscribed
            // to below.
            permissionManager.register(permissionManager.getStateHolder());
            BaseStateHolder holder = permissionManager.getStateHolder();
            // Captures this update's notification and id, so the post that follows the permission
            // shows the progress as it stood at this call.
            NotifyTask task = new NotifyTask(this, notification, id);
            holder.subscribe(this.subscriptions, task);
        }
    }
}
