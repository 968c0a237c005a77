package app.state3;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import images.ImageLoader;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import permission.Permission;

import range.Checks;

import status.Controller;

import utils.FileUtils;

/**
 * Tracks a nesting level plus two observable holders: the tab screen state and the pending
 * permission config.
 */
public final class StateHolder extends BaseStateHolder implements Controller {
    public final Lazy lazyState;
    public int level;
    public final MutableLiveData mutableState;
    public final MutableLiveData pendingState;

    public StateHolder(Permission config) {
        super(config);
        this.mutableState = new MutableLiveData();
        // Created on first access through DefaultStateFactory, so it starts at DEFAULT rather than
        // empty.
        this.lazyState = Checks.lazy(DefaultStateFactory.INSTANCE);
        // Seeded with the shared config object; selectTab mutates that same object before
        // re-publishing it.
        this.pendingState = new MutableLiveData(config);
    }

    @Override
    public final MutableLiveData getLiveState() {
        return this.mutableState;
    }

    @Override
    public final boolean isActive() {
        // Any positive level counts as active; isDeep needs at least 2.
        return this.level > 0;
    }

    @Override
    public final MutableLiveData getCurrentState() {
        return this.mutableState;
    }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void setLevel(int value) {
        this.level = value;
    }

    @Override
    public final void refresh() {
        ImageLoader.register(this);
    }

    /** The request state: DEFAULT, LOADING while a request is out, then FIRST or SECOND. */
    public final ScreenState state() {
        return (ScreenState) ((MutableLiveData) this.lazyState.getValue()).getValue();
    }

    public final void selectFirstTab() {
        FileUtils.updateValue((MutableLiveData) this.lazyState.getValue(), ScreenState.FIRST);
    }

    public final void selectSecondTab() {
        FileUtils.updateValue((MutableLiveData) this.lazyState.getValue(), ScreenState.SECOND);
    }

    /**
     * Calls back each time the permission's state is published (pendingState), the current one
     * first, while owner lives: the home folder lists show or hide their permission tips so.
     */
    public final void observe(LifecycleOwner owner, Function0 callback) {
        this.pendingState.observe(owner, value -> callback.invoke());
    }

    /** Takes a permission result (PackageManager.PERMISSION_GRANTED or _DENIED). */
    public final void setResult(int result) {
        selectTab(result);
    }

    /** Ends a request: the screen shows the granted (FIRST) or refused (SECOND) state. */
    public final void commit() {
        if (this.config.isGranted()) {
            selectFirstTab();
        } else {
            selectSecondTab();
        }
    }

    /** A request that was interrupted: the screen goes back to DEFAULT, so it can be asked again. */
    public final void cancel() {
        FileUtils.updateValue((MutableLiveData) this.lazyState.getValue(), ScreenState.DEFAULT);
    }

    /**
     * Publishes only when the state actually changes, so observers are not woken for repeated
     * selections of the same tab.
     */
    public final void selectTab(int state) {
        Permission permission = this.config;
        if (permission.state != state) {
            permission.state = state;
            this.pendingState.setValue(permission);
        }
    }

    @Override
    public final boolean isDeep() {
        return this.level > 1;
    }
}
