/*
 * Counter-driven state whose resultData is published under three field names, resultData,
 * secondaryData and liveData, all one object, so a value set through any of them reaches observers
 * of all three. stateData is what getPrimaryData and getSecondaryData both return.
 */
package app.state5;

import androidx.lifecycle.MutableLiveData;

import views.ViewFinder;

import core.ImageLoader;

import store.Controller;
import loading.LoadState;
import store.Store;

import render.Renderer;

import kotlin.jvm.functions.Function0;

public final class ToggleCounterState implements Controller, Store {

    public final MutableLiveData stateData = new MutableLiveData();
    /**
     * Starts without a value; observers of any alias get nothing until one is set.
     */
    public final MutableLiveData resultData = new MutableLiveData();
    /** The loaded result as the holders and players observe it (the same live data as resultData). */
    public final MutableLiveData secondaryData = resultData;
    /** The loaded result, as the video rows observe it. */
    public final MutableLiveData liveData = resultData;
    /**
     * isActive needs a count above 0 and isOverLimit a count above 1; setCount stores values
     * unchecked.
     */
    public int count;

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
