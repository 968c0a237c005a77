/*
 * Counter-driven load state with two live data: stateData, returned by both getPrimaryData and
 * getSecondaryData, and resultData, also reachable as the secondaryData field. Handle creation and
 * binding go to ViewFinder, and reset goes to ImageLoader.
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

public final class CounterState implements Controller, Store {

    public final MutableLiveData stateData = new MutableLiveData();
    public final MutableLiveData resultData = new MutableLiveData();
    /** The loaded result as the holders and players observe it (the same live data as resultData). */
    public final MutableLiveData secondaryData = resultData;
    /**
     * setCount stores any value; isActive needs count > 0 and isOverLimit needs count > 1, so 1 is
     * active within limit and 2 is both.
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
        // Returns stateData, so this is not the secondaryData field.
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
