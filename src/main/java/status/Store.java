/*
 * Interface for reading a holder's readiness as a LoadState and for running a callback once the
 * holder is ready.
 */
package status;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

/**
 * A holder whose readiness can be read and waited for.
 */
public interface Store {
    LoadState getStatus();

    /** Runs session once the holder is ready, for as long as renderer is alive. */
    void bind(Renderer renderer, Function0 session);
}
