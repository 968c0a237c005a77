/*
 * Waits on a CountBatch's state and calls an action when that state becomes FINISHED, with the
 * wait bound to a lifecycle owner.
 */
package tasks;

import androidx.lifecycle.LifecycleOwner;

import batch.CountBatch;
import kotlin.jvm.functions.Function0;
import loading.LoadState;
import views.ViewUtils;

/** The lists' batch delete step (DialogClickListener). */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Runs action once, when the batch is FINISHED, for as long as owner lives; attach it before the
     * batch starts.
     */
    public static void execute(CountBatch batch, LifecycleOwner owner, Function0 action) {
        ViewUtils.observeUntil(batch.state, owner, value -> {
            // Every other state keeps the wait open, so the action fires on FINISHED alone.
            if (value != LoadState.FINISHED) {
                return false;
            }
            action.invoke();
            return true;
        });
    }
}
