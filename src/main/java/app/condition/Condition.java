/*
 * Gathers permission holders and answers whether all of them are granted. It also builds a load
 * batch with one flow per holder, and runs a callback once the last holder is granted. run checks
 * the current state first and only then observes each holder's pendingState.
 */
package app.condition;

import java.util.ArrayList;
import java.util.List;

import app.callback.Callback;
import app.flow.Batch;
import app.flow.Flow;
import app.state3.StateHolder;
import loading.LoadState;
import render.Renderer;
import views.ViewUtils;

/**
 * The permissions a media load needs (PermissionManager.imageCondition() and its siblings):
 * satisfied when all are granted.
 */
public final class Condition {
    public final List<StateHolder> holders = new ArrayList<>();

    public Condition(StateHolder... holders) {
        for (StateHolder holder : holders) {
            this.holders.add(holder);
        }
    }

    public boolean isSatisfied() {
        // An empty holder list counts as satisfied, so run invokes its callback at once.
        for (StateHolder holder : holders) {
            if (!holder.config.isGranted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A batch of one flow per permission, each LOADED once the system's answer for it is known
     * (whether granted or not).
     */
    public Batch createBatch() {
        Batch batch = new Batch();
        for (StateHolder holder : holders) {
            Flow flow = new Flow();
            // A state of -1 leaves that flow in its starting load state.
            if (holder.config.state != -1) {
                flow.setLoadState(LoadState.LOADED);
            }
            batch.add(flow);
        }
        return batch;
    }

    /** Runs callback once every permission is granted (at once if they are), while renderer is alive. */
    public void run(Renderer renderer, Callback callback) {
        if (isSatisfied()) {
            callback.invoke();
            return;
        }
        for (StateHolder holder : holders) {
            // Each holder is observed separately. A grant fires the callback only when the others
            // are granted too, so the callback runs on the grant that completes the set.
            ViewUtils.observeUntil(holder.pendingState, renderer, value -> {
                if (!holder.config.isGranted()) {
                    return false;
                }
                if (isSatisfied()) {
                    callback.invoke();
                }
                return true;
            });
        }
    }
}
