/*
 * Adapts store.Store to the names loadState and render. The default createHandle returns
 * loadState(), and bind forwards both its arguments to render, so implementers write only those
 * two.
 */
package control;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

/**
 * store.Store under the names ComponentHolder uses: loadState and render.
 */
public interface Store extends store.Store {
    /** The interface's companion object (Kotlin form); holders touch it before taking an id. */
    Companion Companion = new Companion();

    LoadState loadState();

    void render(Renderer renderer, Function0 sessionProvider);

    @Override
    default LoadState createHandle() {
        return loadState();
    }

    @Override
    default void bind(Renderer renderer, Function0 session) {
        render(renderer, session);
    }

    /**
     * The private constructor keeps the Companion field the only instance.
     */
    final class Companion {
        private Companion() {
        }
    }
}
