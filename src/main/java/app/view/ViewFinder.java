/*
 * Static lookups forwarding to a holder's view, a session's or flow's load state, and a batch
 * subscription.
 */
package app.view;

import android.view.View;

import app.ads.AdHolder;

/**
 * View lookups for holders.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with this id inside the holder's view, or null. */
    public static View find(AdHolder holder, int id) {
        // findViewById searches the holder's view and all of its descendants.
        return holder.getView().findViewById(id);
    }

    /** The load state of a media session. */
    public static loading.LoadState getState(app.session.Session session) {
        return session.getLoadState();
    }

    /** The load state of a flow or batch. */
    public static loading.LoadState getState(app.flow.Flow flow) {
        return flow.getLoadState();
    }

    /** Runs step once the batch has loaded, while renderer is alive. */
    public static void runSequence(app.flow.Batch batch, render.Renderer renderer, kotlin.jvm.functions.Function0 step) {
        // renderer and step go to batch.subscribe unchanged; when step runs is decided by Batch.
        batch.subscribe(renderer, step);
    }
}
