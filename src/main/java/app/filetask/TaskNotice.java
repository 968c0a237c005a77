/*
 * Shared data of one task's progress notice: the task whose current span drives the bar, the
 * notification id, the title and the description. It also holds a flag that FileNotifier sets the
 * first time it asks for the permission for this notice.
 */
package app.filetask;

import android.content.Context;

import range.Checks;

import viewmodel.ComponentHolder;

public abstract class TaskNotice {
    public final Context context;
    public final ComponentHolder task;
    public final int id;
    public final String title;
    public final String description;
    /** Set once this notice, blocked, has asked for the notification permission. */
    public boolean permissionAsked;

    public TaskNotice(Context context, ComponentHolder task, int id, String title, String description) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(description, "description");
        this.context = context;
        this.task = task;
        this.id = id;
        this.title = title;
        this.description = description;
    }
}
