/*
 * Static helpers that read LoadState values from LiveData holders and tasks, and name a folder's
 * location for messages. collectIn waits on a Controller's primary data until it reaches READY or
 * LOADED. It goes through ViewUtils.observeUntil, which drops the observer once the action has
 * run.
 */
package util;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

import loading.LoadState;
import render.Renderer;
import store.Controller;
import views.ViewUtils;

/** Load-state reads and waits for MainActivity's first repository load. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Where a folder is, as the file-operation messages name it: a storage root by its title,
     * any other folder by its full path.
     */
    public static String formatLocation(android.content.Context context, app.files.DirectoryNode folder) {
        if (folder.isRoot()) {
            return folder.getTitle();
        }
        return folder.getFile().getAbsolutePath();
    }

    /** The state a load-state holder holds; NOT_LOADED until one is set. */
    public static LoadState currentState(LiveData loadState) {
        Object value = loadState.getValue();
        // A null or non-LoadState value counts as NOT_LOADED, so callers never receive null.
        return value instanceof LoadState ? (LoadState) value : LoadState.NOT_LOADED;
    }

    /** A task's load state (SUCCESS once its result is in), as the FILE tab reads a compress task. */
    public static LoadState getState(control.Store task) {
        return task.loadState();
    }

    /** Runs action once the holder is READY or LOADED (at once when it already is), while scope is alive. */
    public static void collectIn(Controller source, Renderer scope, Function0 action) {
        ViewUtils.observeUntil(source.getPrimaryData(), scope, state -> {
            // Any other state keeps the observer attached. Returning true detaches it, so the
            // action runs at most once.
            if (state == LoadState.READY || state == LoadState.LOADED) {
                action.invoke();
                return true;
            }
            return false;
        });
    }
}
