/*
 * Joins several holders' load states into one. add() collects holders, finish() counts how many
 * still need to reach LOADED, and state flips to LOADED when that count reaches zero. whenDone()
 * lets callers react to the flip. Every add() must come before finish(), because finish() takes
 * the list size once.
 */
package loading;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import render.Renderer;
import store.Controller;
import views.ViewUtils;

/**
 * Waits for a set of holders: add each, then finish; once every one of them has loaded, the
 * collector's own state becomes LOADED and its waiting callbacks run.
 */
public final class ResultCollector {
    public final List<Controller> holders = new ArrayList<>();
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.LOADING);
    private int remaining;

    public void add(Controller holder) {
        holders.add(holder);
    }

    /** Counts down as each added holder reaches LOADED (at once for those already loaded). */
    public void finish(Renderer renderer) {
        remaining = holders.size();
        // An empty collector is LOADED at once, so whenDone callbacks on it run without waiting.
        if (remaining == 0) {
            state.setValue(LoadState.LOADED);
            return;
        }
        for (Controller holder : holders) {
            ViewUtils.observeUntil(holder.getPrimaryData(), renderer, value -> {
                if (value != LoadState.LOADED) {
                    return false;
                }
                // For example, with three holders, remaining goes 3, 2, 1, 0, and only the step to
                // 0 sets LOADED.
                if (--remaining == 0) {
                    state.setValue(LoadState.LOADED);
                }
                return true;
            });
        }
    }

    /** Runs callback once the collector is LOADED, while renderer is alive. */
    public void whenDone(Renderer renderer, Function0 callback) {
        ViewUtils.observeUntil(state, renderer, value -> {
            if (value != LoadState.LOADED) {
                return false;
            }
            callback.invoke();
            return true;
        });
    }
}
