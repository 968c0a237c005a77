/*
 * Completion of the video flow, which SyncController.enqueueVideos creates in mode 0, decides how
 * the image, audio and file flows load next. Mode 0 clears the video flow. Where
 * VersionCheck.isAtLeast(33) holds, it first runs the video condition's batch and comes back as
 * mode 1; otherwise it enqueues all three flows into one batch. Any other mode enqueues each flow
 * but batches only those whose condition is already met. Either way the batch ends in a BatchStep
 * that publishes the cached media, and forward also serves as cancelFirst for each enqueue call.
 */
package app.cache;

import app.condition.Condition;
import app.flow.Batch;
import app.flow.Flow;
import app.flow.Task;
import kotlin.jvm.internal.Lambda;
import app.loader.ImageLoader;
import render.Renderer;
import app.session.Session;
import compat.VersionCheck;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlowBranch extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * 0 starts the branch, and any other value runs the condition-aware path. invoke treats every
     * mode alike, so only run switches on it.
     */
    public final int mode;

    public final SyncController owner;
    /**
     * Passed as cancelFirst to each enqueue call. It also picks the loadSequence-then-finish path
     * over plain loadBatch.
     */
    public final boolean forward;

    public FlowBranch(SyncController store, boolean forward, int mode) {
        super(0);
        this.mode = mode;
        this.owner = store;
        this.forward = forward;
    }

    public final void run() {
        final boolean forward = this.forward;
        final SyncController store = this.owner;

        switch (this.mode) {
            case 0: {

                store.getSession();

                if (VersionCheck.isAtLeast(33)) {

                    final Session videoFlow = store.getVideoFlow();
                    videoFlow.clear();

                    final Condition videoCondition = store.getSession().videoCondition();

                    // This batch waits only on the video condition. Its completion re-enters as
                    // mode 1, which sorts the other flows by their own conditions.
                    final Batch batch = videoCondition.createBatch();

                    final Renderer store2 = store.scope;

                    ImageLoader.loadBatch(batch, store2, new FlowBranch(store, forward, 1));
                    batch.execute(store2);

                } else {

                    store.getVideoFlow().clear();

                    final Batch flow = new Batch();

                    final Session flow2 = store.enqueueImages(forward);
                    flow.add(flow2.flow);

                    final Session flow3 = store.enqueueAudio(forward);
                    flow.add(flow3.flow);

                    final Session flow4 = store.enqueueFiles(forward);
                    flow.add(flow4.flow);

                    final Renderer imageState = store.scope;

                    // forward runs the batch as a sequence and finishes it, with BatchStep mode 2;
                    // otherwise it is loaded as a batch with mode 3. These modes differ only in
                    // the step's return value.
                    if (forward) {

                        ImageLoader.loadSequence(flow, imageState,
                                new BatchStep(flow, store, 2));

                        flow.execute(imageState);
                        flow.finish();

                    } else {

                        ImageLoader.loadBatch(flow, imageState,
                                new BatchStep(flow, store, 3));

                        flow.execute(imageState);
                    }
                }

                return;
            }
            default: {

                final Condition imageCondition = store.getSession().imageCondition();
                final Condition audioCondition = store.getSession().audioCondition();
                final Condition fileCondition = store.getSession().fileCondition();

                // Each enqueue method is called once per run whatever its condition, and the
                // condition only picks where the returned flow goes.
                final Batch imageSequence = new Batch();
                // Flows whose condition is not met yet are subscribed separately below.
                final List<Flow> unsatisfiedFlows = new ArrayList<>();

                {
                    if (imageCondition.isSatisfied()) {
                        final Session imageFlow = store.enqueueImages(forward);
                        imageSequence.add(imageFlow.flow);
                    } else {
                        final Session imageFlow = store.enqueueImages(forward);
                        unsatisfiedFlows.add(imageFlow.flow);
                    }
                }

                {
                    if (audioCondition.isSatisfied()) {
                        final Session audioFlow = store.enqueueAudio(forward);
                        imageSequence.add(audioFlow.flow);
                    } else {
                        final Session audioFlow = store.enqueueAudio(forward);
                        unsatisfiedFlows.add(audioFlow.flow);
                    }
                }

                {
                    if (fileCondition.isSatisfied()) {
                        final Session fileFlow = store.enqueueFiles(forward);
                        imageSequence.add(fileFlow.flow);
                    } else {
                        final Session fileFlow = store.enqueueFiles(forward);
                        unsatisfiedFlows.add(fileFlow.flow);
                    }
                }

                final Renderer imageState = store.scope;

                if (forward) {

                    final Batch flow = imageSequence;

                    ImageLoader.loadSequence(flow, imageState,
                            new BatchStep(flow, store, 0));

                    flow.execute(imageState);
                    flow.finish();

                } else {

                    final Batch flow = imageSequence;

                    ImageLoader.loadBatch(flow, imageState,
                            new BatchStep(flow, store, 1));

                    flow.execute(imageState);
                }

                // Example: if only audioCondition is unmet, the image and file flows go into the
                // batch and the audio flow is subscribed here on the same scope, with a
                // SessionProvider in mode 5 rather than a BatchStep.
                for (Iterator<Flow> iterator = unsatisfiedFlows.iterator();
                        iterator.hasNext(); ) {
                    Task unsatisfiedFlow = iterator.next();
                    unsatisfiedFlow.subscribe(imageState,
                            new SessionProvider(store, 5));
                }

                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Both cases call run and return kotlin.Unit; the mode only takes effect inside run.
        switch (this.mode) {
            case 0: {
                this.run();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.run();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
