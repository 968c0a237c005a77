/*
 * Interface whose defaults forward createHandle to getLoadState and bind to attach, passing the
 * renderer and function unchanged, so implementers write only the new names.
 */
package app.store;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

/**
 * store.Store under the names the app.ui.state holders use: getLoadState and attach.
 */
public interface Store extends store.Store {
    LoadState getLoadState();

    void attach(Renderer dest, Function0 provider);

    @Override
    default LoadState createHandle() {
        return getLoadState();
    }

    @Override
    default void bind(Renderer renderer, Function0 session) {
        attach(renderer, session);
    }
}
