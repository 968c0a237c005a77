/*
 * Counter controller and store in one object. count backs getCount, isActive (above 0) and
 * isMultiple (above 1), while load state and attach go to ViewFinder.
 */
package app.ui.state;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import render.Renderer;

import app.views.ViewFinder;

import app.store.Controller;
import loading.LoadState;
import app.store.Store;

import app.util.ImageLoader;

public final class StateCounter implements Controller, Store {
    /**
     * getLiveData and getLiveCount both return this same object.
     */
    public final MutableLiveData liveCount = new MutableLiveData();
    public int count;

    @Override
    public final MutableLiveData getLiveData() {
        return this.liveCount;
    }

    @Override
    public final boolean isActive() {
        return this.count > 0;
    }

    @Override
    public final MutableLiveData getLiveCount() {
        return this.liveCount;
    }

    @Override
    public final void setCount(int count) {
        // Only the field changes; nothing is posted to liveCount here.
        this.count = count;
    }

    @Override
    public final void refresh() {
        ImageLoader.refresh(this);
    }

    @Override
    public final boolean isMultiple() {
        // With count 1, isActive is true but isMultiple is false.
        return this.count > 1;
    }

    @Override
    public final LoadState getLoadState() {
        return ViewFinder.loadStateOf(this);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final void attach(Renderer dest, Function0 provider) {
        ViewFinder.attach(this, dest, provider);
    }
}
