/*
 * Wraps a store.Store and reports it through status.Store, reading its handle through
 * views.ViewFinder.
 */
package status;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

/**
 * The readiness of a counted request (the storage loader's root request) as a status Store: READY
 * once the request has LOADED, IDLE before. The settings list adds the storages once it is READY.
 */
public final class StatusFlow implements Store, loading.StorageStatus {
    public final store.Store request;

    public StatusFlow(store.Store request) {
        this.request = request;
    }

    @Override
    public store.Store getRequest() {
        return request;
    }

    @Override
    public LoadState getStatus() {
        // Only LOADED maps to READY; LOADING, NOT_LOADED and any other handle read as IDLE.
        return views.ViewFinder.handleOf(request) == LoadState.LOADED ? LoadState.READY : LoadState.IDLE;
    }

    /** Runs session once the request has loaded, while renderer is alive. */
    @Override
    public void bind(Renderer renderer, Function0 session) {
        // Binding passes the wrapped request, not this object, so the session waits on the
        // request's own state.
        views.ViewFinder.bind(request, renderer, session);
    }
}
