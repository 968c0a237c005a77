/*
 * Adds no behaviour: it only passes the context and the WorkManager task executor up to f_2, so a
 * tracker of this type is built exactly as an f_2 one is.
 */
package trackers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import connectivity.f_2;

/**
 * The battery-tracker form's name (TrackerConstraintController) for the app's broadcast-receiver
 * tracker base: connectivity.d_2 is one.
 */
public abstract class BaseTracker extends f_2 {
    public BaseTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
