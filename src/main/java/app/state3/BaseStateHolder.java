/*
 * Base of a permission-backed state store. Status and binding are delegated to ViewFinder, while
 * getScreen and whenReady cast to StateHolder to read its LiveData, so any other subclass would
 * fail those casts.
 */
package app.state3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import finder.ViewFinder;

import kotlin.jvm.functions.Function0;

import permission.Permission;

import range.Checks;

import render.Renderer;


import loading.LoadState;
import status.Store;

import views.ViewUtils;

public abstract class BaseStateHolder implements Store {
    public final Permission config;

    public BaseStateHolder(Permission config) {
        this.config = config;
    }

    @Override
    public final LoadState getStatus() {
        return ViewFinder.statusOf(this);
    }

    @Override
    public final void bind(Renderer controller, Function0 sessionProvider) {
        ViewFinder.bind(this, controller, sessionProvider);
    }

    /** bind under the name the notifier calls: runs the task once the permission is granted. */
    public final void subscribe(Renderer controller, Function0 task) {
        bind(controller, task);
    }

    public final ScreenState getScreen() {
        ScreenState state = (ScreenState) ((MutableLiveData) ((StateHolder) this).lazyState.getValue()).getValue();
        // The LiveData starts at DEFAULT, and a null value also reads as DEFAULT.
        return state == null ? ScreenState.DEFAULT : state;
    }

    public final void whenReady(LifecycleOwner owner, Function0 callback) {
        Checks.checkNotNullParameter(owner, "owner");
        // If the permission is already granted, the callback runs at once, synchronously, and
        // nothing is observed.
        if (this.config.isGranted()) callback.invoke();
        else {
            // Kind 0 runs the callback on the first published permission that is granted.
            StateMapper observer = new StateMapper(callback, 0);
            ViewUtils.observeUntil(((StateHolder) this).pendingState, owner, observer);
        }
    }
}
