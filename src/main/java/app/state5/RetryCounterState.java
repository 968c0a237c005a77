/*
 * Per-file load state used by FilePresenter: the dispatcher keeps one per FileNode, ImageLoader
 * retains it before a load is dispatched, and the presenter observes resultData. stateData serves
 * as both primary and secondary live data.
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

public final class RetryCounterState implements Controller, Store {

    public final MutableLiveData stateData = new MutableLiveData();
    /**
     * Starts with no value, so observers are not called until the load sets one.
     */
    public final MutableLiveData resultData = new MutableLiveData();
    /**
     * A count above 0 is active and above 1 over limit; setCount accepts any value.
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
