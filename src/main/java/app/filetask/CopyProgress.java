/*
 * Progress notice for a copy task, built by FileNotifier.showCopyNotice with an id from the pool
 * that copy shares with delete.
 */
package app.filetask;

import android.content.Context;

import range.Checks;

import viewmodel.ComponentHolder;

public final class CopyProgress extends TaskNotice {
    public CopyProgress(Context context, ComponentHolder task, int id, String title, String description) {
        super(context, task, id, title, description);
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(description, "description");
    }
}
