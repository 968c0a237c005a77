/*
 * Counter-driven state for one directory: it keeps the DirectoryNode it was built for, an entry
 * list exposed under two names, and stateData as both its primary and secondary live data. Handle
 * creation and binding go to ViewFinder, and reset goes to ImageLoader.
 */
package app.state5;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import views.ViewFinder;

import core.ImageLoader;

import store.Controller;
import loading.LoadState;
import store.Store;

import render.Renderer;

import kotlin.jvm.functions.Function0;

import app.files.DirectoryNode;

import range.Checks;

public final class DirCounterState implements Controller, Store {

    public final MutableLiveData stateData = new MutableLiveData();
    /**
     * entries below is this same list, so additions through either name show up in both.
     */
    public final ArrayList items = new ArrayList<>();
    /** The listed entries (items), as the folder presenter reads them once LOADED. */
    public final ArrayList entries = items;
    public int count;
    public final DirectoryNode dir;

    public DirCounterState(DirectoryNode dir) {
        // dir passes through Checks.checkNotNull before it is stored, and the final field never
        // changes afterward.
        Checks.checkNotNull(dir, "dir");
        this.dir = dir;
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
