/*
 * Progress notice for a delete task, keyed by a CountViewModel; it only adds the same null checks
 * TaskNotice already makes.
 */
package app.filetask;

import android.content.Context;

import range.Checks;

import viewmodel.CountViewModel;

public final class DeleteProgress extends TaskNotice {
    public DeleteProgress(Context context, CountViewModel task, int id, String title, String description) {
        super(context, task, id, title, description);
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(description, "description");
    }
}
