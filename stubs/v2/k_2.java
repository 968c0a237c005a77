// Stand-in for WorkManager's WorkConstraintsTracker.listen (2.9; shrunk to v2.k_2.a) as the copied greedy scheduler calls it:
// the spec's constraints are watched on the dispatcher until the returned job is cancelled; the
// listener hears when they are met.
package v2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import z2.p_2;

public final class k_2 {
    /** Hears that a spec's constraints are met. */
    public interface Listener {
        void constraintsMet(p_2 spec);
    }

    private k_2() {
    }

    /** Without constraints to wait for, the listener hears at once on the dispatcher. */
    public static Job a(Object tracker, p_2 spec, CoroutineDispatcher dispatcher, Object listener) {
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            // The tracker is ignored, so a spec with constraints never reaches the listener,
            // unlike WorkManager.
            if (!spec.b() && listener instanceof Listener) {
                ((Listener) listener).constraintsMet(spec);
            }
            return Unit.INSTANCE;
        });
    }
}
