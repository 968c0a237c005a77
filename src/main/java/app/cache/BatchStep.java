/*
 * Runs after a media batch has loaded: it resets the batch and calls SyncController.publishFlows,
 * which submits the combined image, audio and file request. FlowBranch creates it with modes 0 to
 * 3. Every mode does the same work, and the mode only picks the return value: Boolean.TRUE for
 * modes 0 and 2, and kotlin.Unit for any other value.
 */
package app.cache;

import app.flow.Batch;
import kotlin.jvm.internal.Lambda;

public final class BatchStep extends Lambda implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final Batch batch;

    public final SyncController owner;

    public BatchStep(Batch batch, SyncController store, int mode) {
        super(0);
        this.mode = mode;
        this.batch = batch;
        this.owner = store;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Batch batch = this.batch;
        final SyncController store = this.owner;
        final int mode = this.mode;
        switch (mode) {
            case 0:
            case 2:
                switch (mode) {
                    case 0: {
                        // The batch is reset before publishFlows reads the flow caches, on every
                        // path.
                        batch.reset();
                        SyncController.publishFlows(store);
                        return Boolean.TRUE;
                    }
                    default: {
                        batch.reset();
                        SyncController.publishFlows(store);
                        return Boolean.TRUE;
                    }
                }
            default: {
                switch (mode) {
                    case 1: {
                        batch.reset();
                        SyncController.publishFlows(store);
                        return unit;
                    }
                    default: {
                        batch.reset();
                        SyncController.publishFlows(store);
                        return unit;
                    }
                }
            }
        }
    }
}
