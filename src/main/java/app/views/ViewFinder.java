/*
 * Static pass-throughs to views.ViewFinder's load-state helpers and to View.findViewById. The
 * class holds no state, and its private constructor keeps it from being created.
 */
package app.views;

import kotlin.jvm.functions.Function0;

import loading.LoadState;

import render.Renderer;

import store.Store;

/**
 * Load-state lookup and attaching for app.store holders, shared with every store.Store.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static LoadState loadStateOf(Store store) {
        return views.ViewFinder.handleOf(store);
    }

    /** Runs provider once the store is READY or LOADED, while dest is alive. */
    public static void attach(Store store, Renderer dest, Function0 provider) {
        views.ViewFinder.bind(store, dest, provider);
    }

    /** The view with this id in root's tree, or null (a binding checks each view it needs). */
    public static android.view.View findChild(android.view.View root, int id) {
        return root.findViewById(id);
    }
}
