/*
 * Abstract base holding a per-instance lock object and a listener set that keeps insertion order
 * and drops duplicates; subclasses supply stop.
 */
package connectivity;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.LinkedHashSet;

/**
 * The app's tracker copy (f_2) under the names TaskDispatcher's case 1 reads when a listener goes:
 * the lock guarding the listeners, and stop, which ends tracking.
 */
public abstract class ConnectivityTracker {
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener<Object>> listeners = new LinkedHashSet<>();

    /** Stops tracking. */
    public abstract void stop();
}
