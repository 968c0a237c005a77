/*
 * A no-argument Kotlin function object whose invoke picks its action by kind. Only kind 2 is
 * handled: it sets the session's state to IDLE through FileUtils.setState and returns Unit.
 */
package app.handler;

import app.cache.SyncController;
import app.session.Session;
import app.session.SessionState;
import app.util.FileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a session's load has finished (SyncController.runFlow attaches it before the
 * permission batch runs); kind 2 clears the session's waiting or failed mark.
 */
public final class FlowHandler extends Lambda implements Function0 {
    public final SyncController owner;
    public final int kind;
    public final Session session;

    public FlowHandler(SyncController owner, int kind, Session session) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                FileUtils.setState(session.getState(), SessionState.IDLE);
                return Unit.INSTANCE;
            default:
                // Any other kind throws when invoked, so only kind 2 instances can run.
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
