/*
 * Keeps a count and a single MutableLiveData, and passes lifecycle, resume and observe calls to
 * ViewFinder and ImageLoader with itself as the subject. Both registry getters return the same
 * LiveData instance.
 */
package app.viewstate;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import app.files.FileNode;

import images.ImageLoader;

import render.Renderer;

import state.Controller;
import loading.LoadState;
import state.Store;

import view.ViewFinder;

public final class StateHolder implements Controller, Store {

    public int count;
    public FileNode callback = null;
    public final MutableLiveData registry = new MutableLiveData();

    @Override
    public final MutableLiveData getRegistry() {
        return registry;
    }

    @Override
    public final boolean isActive() {
        // isActive and isMultiple both derive from count: 1 is active but not multiple, and 2 is
        // both. setCount does no range check, so 0 or a negative value makes both false.
        return count > 0;
    }

    @Override
    public final MutableLiveData getRegistryOwner() {
        return registry;
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
    }

    @Override
    public final void onResume() {
        ImageLoader.resume(this);
    }

    @Override
    public final boolean isMultiple() {
        return count > 1;
    }

    @Override
    public final LoadState getLifecycle() {
        return ViewFinder.getLoadState(this);
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final void observe(Renderer renderer, Function0 sessionProvider) {
        ViewFinder.observe(this, renderer, sessionProvider);
    }
}
