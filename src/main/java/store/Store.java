package store;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

/**
 * A holder whose load state can be read and waited for.
 */
public interface Store {
    /** The holder's current load state. */
    LoadState createHandle();

    /** Runs session once the holder is ready, for as long as renderer is alive. */
    void bind(Renderer renderer, Function0 session);
}
