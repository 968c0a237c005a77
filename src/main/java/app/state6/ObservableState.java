/*
 * Holds a screen's observable state: a primary LiveData, a pending LiveData for a parked action,
 * and an integer level. A level above 0 counts as active and above 1 as started. Refresh, binding
 * and load-state creation are passed to helpers along with this object.
 */
package app.state6;

import androidx.lifecycle.MutableLiveData;

import app.actions.Action;
import kotlin.jvm.functions.Function0;
import app.files2.ImageLoader;
import app.files2.ValueHolder;
import render.Renderer;
import app.state.Controller;
import loading.LoadState;
import app.state.Store;
import app.util3.FileUtils;
import app.views.ViewFinder;

public final class ObservableState implements Controller, Store {
    public final ValueHolder host;
    public final MutableLiveData primary;
    public final MutableLiveData pending;
    /**
     * When true, runWhenReady runs actions at once instead of parking them.
     */
    public boolean ready;
    public boolean dispatched;
    public int state;

    public ObservableState(ValueHolder host) {
        this.host = host;
        primary = new MutableLiveData();
        pending = new MutableLiveData();
    }

    @Override
    public final MutableLiveData getPrimary() {
        return primary;
    }

    @Override
    public final boolean isActive() {
        // For example, state 1 is active but not started, and state 2 is both.
        return state > 0;
    }

    @Override
    public final MutableLiveData getSecondary() {
        return primary;
    }

    @Override
    public final void setState(int i) {
        // There is no range check: any int is stored, and isActive and isStarted read it as it is.
        this.state = i;
    }

    @Override
    public final void refresh() {
        ImageLoader.resetState(this);
    }

    @Override
    public final boolean isStarted() {
        return state > 1;
    }

    @Override
    public final LoadState createDispatcher() {
        return ViewFinder.createLoadState(this);
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void bindTo(Renderer renderer, Function0 sessionProvider) {
        ViewFinder.bind(this, renderer, sessionProvider);
    }

    public final void runWhenReady(Action action) {
        if (this.ready) {
            action.run();
        } else {
            // queue the action, running the one it replaces
            MutableLiveData local = this.pending;
            Action prev = (Action) local.d();
            if (FileUtils.setValueIfChanged(local, action) && prev != null) {
                prev.run();
            }
        }
        // Set on both paths, whether the action ran or was parked.
        this.dispatched = true;
    }
}
