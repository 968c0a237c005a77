/*
 * Static helpers that set a run's status to RUNNING: a SyncState through its own update call, a
 * CounterState by writing its fields directly.
 */
package common;

import counterstate.CounterState;
import state.SyncState;
import status.RunStatus;

/** Marks runs as started (OnTapListener's panel branch and its counter onEvent). */
public final class Jobs {
    private Jobs() {
    }

    /** A backup run starts: its state goes RUNNING. */
    public static void start(SyncState state) {
        state.update(RunStatus.RUNNING);
    }

    /** A running counter job starts again: it counts as a fresh run of the current count. */
    public static void restart(CounterState state) {
        // The restart count rises by one on every call, before the status is set.
        state.restarts++;
        state.status = RunStatus.RUNNING;
    }
}
