package app.work.constraints

import li.p_2
import app.state4.t_2
import app.work.constraints.b_2

/**
 * Registers a listener on the controller's tracker for the lifetime of this producer scope.
 * The first registered listener reads the current state and starts the tracker.
 */
suspend fun p_2<Any?>.collectNetworkState(
    owner: w2.d_2
) {
    val observer = b_2(owner, this)

    // The listener set is guarded by the tracker lock.
    val tracker = owner.a
    synchronized(tracker.c) {
        if (tracker.d.add(observer)) {
            // Only the first listener refreshes the cached state and starts the tracker.
            if (tracker.d.size == 1) {
                tracker.e = tracker.a()
                t_2.a()
                tracker.c()
            }
            // A newly added listener receives the current state while the lock is held.
            observer.a(tracker.e)
        }
    }

    com.bumptech.glide.d_2.d(this) {
        synchronized(tracker.c) {
            tracker.d.remove(observer)
            // Removal and the emptiness check share the lock, so the tracker stops only when no
            // listener remains.
            if (tracker.d.isEmpty()) {
                tracker.d()
            }
        }
    }
}
