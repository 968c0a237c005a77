/*
 * A Flow that becomes LOADED once every added Flow has reported LOADED. execute sets a counter to
 * the number of flows and observes each flow's state through ViewUtils.observeUntil, counting down
 * on its first LOADED. finish covers a count that already reached zero, and reset clears
 * everything back to IDLE.
 */
package app.flow;

import java.util.ArrayList;
import java.util.List;

import loading.LoadState;
import render.Renderer;
import views.ViewUtils;

/**
 * Several flows waited on as one: once executed it is LOADING, and LOADED when every flow added
 * has loaded (at once when they all have, or when it holds none).
 */
public final class Batch extends Flow {
    public final List<Flow> flows = new ArrayList<>();
    private int remaining;

    public void add(Flow flow) {
        flows.add(flow);
    }

    /** Starts waiting on the flows added so far. */
    public void execute(Renderer renderer) {
        // remaining is fixed from the list size at this point; flows added after execute are
        // neither observed nor counted.
        remaining = flows.size();
        setLoadState(LoadState.LOADING);
        if (remaining == 0) {
            setLoadState(LoadState.LOADED);
            return;
        }
        // Iterating over a copy keeps add calls made during observation from disturbing the loop.
        for (Flow flow : new ArrayList<>(flows)) {
            ViewUtils.observeUntil(flow.state, renderer, value -> {
                if (value != LoadState.LOADED) {
                    // The lambda returns true only on LOADED, after counting down once for that
                    // flow.
                    return false;
                }
                countDown();
                return true;
            });
        }
    }

    /** No more flows come: a batch whose flows have all loaded is LOADED now. */
    public void finish() {
        if (getLoadState() == LoadState.LOADING && remaining == 0) {
            setLoadState(LoadState.LOADED);
        }
    }

    /** Empties the batch and puts it back to IDLE, ready to be filled again. */
    public void reset() {
        flows.clear();
        remaining = 0;
        setLoadState(LoadState.IDLE);
    }

    private void countDown() {
        if (--remaining == 0) {
            setLoadState(LoadState.LOADED);
        }
    }
}
