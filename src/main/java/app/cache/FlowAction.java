/*
 * Deferred step that SyncController.runFlow queues on a condition batch. When it runs, it resets
 * that batch and then either calls the completion callback right away or marks the session
 * RUNNING. In the second case it hands a Callback wrapping the completion to the condition, to run
 * on the controller's Renderer scope.
 */
package app.cache;

import app.callback.Callback;
import app.condition.Condition;
import app.flow.Batch;
import kotlin.jvm.internal.Lambda;
import app.session.Session;
import app.session.SessionState;
import app.util.FileUtils;

public final class FlowAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Batch batch;

    public final SyncController owner;

    public final Session flow;

    public final Condition condition;

    public final kotlin.jvm.functions.Function0 onDone;

    public FlowAction(Batch batch, SyncController owner,
        Session flow, Condition condition,
        kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.batch = batch;
        this.owner = owner;
        this.flow = flow;
        this.condition = condition;
        this.onDone = function0;
    }

    // Runs the callback at once when the condition holds, otherwise waits for it.
    @Override
    public final Object invoke() {

        // The reset comes first, so the batch is cleared on both paths.
        this.batch.reset();

        final SyncController store = this.owner;

        final Condition condition = this.condition;

        if (condition.isSatisfied()) {
            this.onDone.invoke();
        } else {

            final Session flow = this.flow;

            // The session shows RUNNING while it waits. onDone is not called here, only through
            // the Callback passed to condition.run.
            FileUtils.setState(flow.getState(), SessionState.RUNNING);

            final kotlin.jvm.functions.Function0 onDone = this.onDone;
            final Callback block = new Callback(onDone, 1);

            condition.run(store.scope, block);
        }

        return kotlin.Unit.INSTANCE;
    }
}
