/*
 * Runnable queued until the ads SDK is ready; when run, it hands the preload held in ref to the
 * manager.
 */
package task;

import adload.PreloadedAd;

import app.ads.slot.Observable;

/**
 * A load queued by the ads manager until the ads SDK is initialised; kind 14 loads the preload
 * held in the reference.
 */
public final class PendingTask implements Runnable {
    public final Observable manager;
    public final int kind;
    public final kotlin.jvm.internal.Ref.ObjectRef ref;

    public PendingTask(Observable manager, int kind, kotlin.jvm.internal.Ref.ObjectRef ref) {
        this.manager = manager;
        this.kind = kind;
        this.ref = ref;
    }

    @Override
    public void run() {
        if (kind == 14) {
            // ref.element is read when the task runs, not when it is queued, so a preload stored
            // after queuing is the one that loads.
            manager.load((PreloadedAd) ref.element);
        } else {
            // Any kind other than 14 throws only here, when the queued task runs.
            throw new IllegalStateException("unknown pending task " + kind);
        }
    }
}
