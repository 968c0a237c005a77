/*
 * Constant holder that gives TaskState.STATE_RUNNING the name LOADING for storage holder code.
 */
package storagestate;

import app.ui.state.TaskState;

/** The task-state values a storage holder's state data takes. */
public final class StateObservers {
    private StateObservers() {
    }

    /** The holder is loading (the task is running). */
    public static final TaskState LOADING = TaskState.STATE_RUNNING;
}
