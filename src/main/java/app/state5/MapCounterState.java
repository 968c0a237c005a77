/*
 * Counter-driven state holding an insertion-ordered map of entries, with stateData as both primary
 * and secondary live data; a count above 0 makes it active and above 1 over limit.
 */
package app.state5;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;

import views.ViewFinder;

import core.ImageLoader;

import store.Controller;
import loading.LoadState;
import store.Store;

import render.Renderer;

import kotlin.jvm.functions.Function0;

public final class MapCounterState implements Controller, Store {

    public final MutableLiveData stateData = new MutableLiveData();
    public int count;
    /**
     * LinkedHashMap keeps entries in insertion order; putting an existing key again keeps its
     * original position.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();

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

    /**
     * Handle creation and binding both go to ViewFinder with this state.
     */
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
