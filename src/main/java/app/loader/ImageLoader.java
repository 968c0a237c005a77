/*
 * Static entry points that the loading code calls at fixed steps. prepare wraps
 * imageloading.ImageLoader.track, and publish wraps register. refresh also calls register, so a
 * file operation's result is published the same way as a cache result. loadBatch and loadSequence
 * only subscribe the callback to the flow or batch, tied to renderer.
 */
package app.loader;

import app.flow.Batch;
import app.flow.Flow;
import app.session.Session;
import kotlin.jvm.functions.Function0;
import loading.LoadState;
import render.Renderer;

/** Load steps of the media sessions and their batches (SyncController, FlowBranch). */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The session's load has started. */
    public static void markLoading(Session session) {
        session.flow.setLoadState(LoadState.LOADING);
    }

    /** A cache request for the holder starts (CacheManager): LOADING. */
    public static void prepare(store.Controller holder) {
        imageloading.ImageLoader.track(holder);
    }

    /** The holder's result is in (CacheListener): LOADED, so its observers read it. */
    public static void publish(store.Controller holder) {
        imageloading.ImageLoader.register(holder);
    }

    /** A file operation's holder has its result (StateListener, RecordListener): LOADED. */
    public static void refresh(store.Controller holder) {
        imageloading.ImageLoader.register(holder);
    }

    /** Runs callback once the flow (or batch) has loaded, while renderer is alive. */
    public static void loadBatch(Flow flow, Renderer renderer, Function0 callback) {
        // Nothing runs immediately here; the callback waits on the flow's own subscription.
        flow.subscribe(renderer, callback);
    }

    /** Runs callback once the batch, loaded in sequence and then finished, has loaded. */
    public static void loadSequence(Batch batch, Renderer renderer, Function0 callback) {
        batch.subscribe(renderer, callback);
    }
}
