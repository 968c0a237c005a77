/*
 * Base store that hands its load-state and attach calls to ViewFinder with this object. Each
 * instance gets its own SharedStorageRoot in bindings.
 */
package app.ui.state;

import render.Renderer;

import kotlin.jvm.functions.Function0;

import app.storage.SharedStorageRoot;

import app.views.ViewFinder;

import loading.LoadState;
import app.store.Store;

public abstract class ScopedBase implements Store {
    public final SharedStorageRoot bindings = new SharedStorageRoot();

    @Override
    public final LoadState getLoadState() {
        return ViewFinder.loadStateOf(this);
    }

    @Override
    public final void attach(Renderer dest, Function0 provider) {
        ViewFinder.attach(this, dest, provider);
    }
}
