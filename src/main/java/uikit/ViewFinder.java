/*
 * Three helpers for the folder page: waiting until a task is usable, reading a loader's state, and
 * marking a replaced node stale.
 */
package uikit;

import androidx.lifecycle.LifecycleOwner;

import app.files.FileNode;
import kotlin.jvm.functions.Function0;
import loader.LoaderTask;
import loading.LoadState;
import store.Controller;
import store.Store;
import views.ViewUtils;

/**
 * The folder page's helpers for running file tasks, its loading step and stale file nodes.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Runs onDone once the task's state is READY or LOADED (at once when it already is), while
     * owner's lifecycle is alive; a page that goes away first never runs it.
     */
    public static void bindWith(Store task, LifecycleOwner owner, Function0 onDone) {
        // task must also be a Controller. A Store that is not fails here with a
        // ClassCastException.
        ViewUtils.observeUntil(((Controller) task).getPrimaryData(), owner, state -> {
            // READY counts here, unlike in TaskGroup, which waits for LOADED. So onDone may run
            // while a stored value is still being read.
            if (state == LoadState.READY || state == LoadState.LOADED) {
                onDone.invoke();
                return true;
            }
            return false;
        });
    }

    /** The loading step's own state (IDLE until it ran). */
    public static LoadState stateOf(LoaderTask task) {
        return task.getState();
    }

    /** A node a row still shows after a newer one replaced it: its facts are marked stale. */
    public static void releaseFile(FileNode file) {
        file.getChangeTracker().markDirty();
    }
}
