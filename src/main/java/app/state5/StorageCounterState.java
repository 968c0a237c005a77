/*
 * Counter-driven state tied to one storage root: the constructor checks the StorageRootInfo and
 * wraps it in a StorageNodes helper kept for the object's lifetime, while stateData serves as both
 * primary and secondary live data.
 */
package app.state5;

import androidx.lifecycle.MutableLiveData;


import app.storage.StorageRootInfo;

import views.ViewFinder;

import core.ImageLoader;

import store.Controller;
import loading.LoadState;
import store.Store;

import render.Renderer;

import kotlin.jvm.functions.Function0;

import range.Checks;

public final class StorageCounterState implements Controller, Store {

    public final MutableLiveData stateData = new MutableLiveData();
    public final StorageNodes storageHelper;
    /**
     * A count above 0 is active and above 1 over limit; no range is enforced on writes.
     */
    public int count;

    public StorageCounterState(StorageRootInfo storage) {
        Checks.checkNotNull(storage, "storage");
        // A fresh StorageNodes is created per state, so two states for the same storage do not
        // share one.
        storageHelper = new StorageNodes(storage);
    }

    @Override
    public MutableLiveData getPrimaryData() {
        return stateData;
    }

    @Override
    public boolean isActive() {
        return count > 0;
    }

    @Override
    public MutableLiveData getSecondaryData() {
        return stateData;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void reset() {
        ImageLoader.reset(this);
    }

    @Override
    public boolean isOverLimit() {
        return count > 1;
    }

    @Override
    public LoadState createHandle() {
        return ViewFinder.handleOf(this);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void bind(Renderer renderer, Function0 session) {
        ViewFinder.bind(this, renderer, session);
    }
}
