/*
 * Function object that starts the session's loading when invoked. kind is stored, but invoke runs
 * the same step whatever kind holds.
 */
package store;

import app.session.Session;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 6: once the storage set is ready, the library's load starts (TaskDispatcher's case 2 runs it
 * through views.ViewFinder.observeState).
 */
public final class SessionAction implements Function0 {
    public final int kind;
    public final Session session;

    public SessionAction(int kind, Session session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object invoke() {
        session.startLoading();
        return Unit.INSTANCE;
    }
}
