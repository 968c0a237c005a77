/*
 * Counts its stores down as each one's primary data reports LOADED, and calls run when the count
 * reaches zero. Stores must be added before start, because start sizes the count from the list.
 * pending and finished are the only state shared by the observers, and finish only keeps later
 * completions from calling run.
 */
package tasks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import loading.LoadState;
import store.Controller;
import views.ViewUtils;

/**
 * A group of loads (stores whose primary data holds their LoadState) that runs once all of them
 * have loaded: start ties the wait to an owner's lifecycle, run does the group's work, finish ends
 * the group so a later load of one of its stores no longer runs it.
 */
public abstract class TaskGroup {
    private final ArrayList<Controller> tasks = new ArrayList<>();
    private int pending;
    private boolean finished;

    public final void add(Object task) {
        // A task that is not a Controller fails here with a ClassCastException.
        tasks.add((Controller) task);
    }

    /** add, as the all-media list's info loader calls it. */
    public final void addJob(Object task) {
        add(task);
    }

    public final void start(LifecycleOwner owner) {
        // start resets pending to the store count, so calling it again restarts the wait. An empty
        // group runs at once, even after finish.
        pending = tasks.size();
        if (pending == 0) {
            run();
            return;
        }
        for (Controller task : tasks) {
            LiveData state = task.getPrimaryData();
            ViewUtils.observeUntil(state, owner, value -> {
                // A setting is READY while its stored value is still being read: only LOADED counts.
                if (value != LoadState.LOADED) {
                    return false;
                }
                // Example: three stores give pending 3. After the third LOADED it reaches 0 and
                // run is called, unless finish was called first.
                pending--;
                if (pending == 0 && !finished) {
                    run();
                }
                return true;
            });
        }
    }

    public final void finish() {
        finished = true;
    }

    public abstract void run();
}
