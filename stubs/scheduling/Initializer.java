// Stand-in for Firebase datatransport's WorkInitializer: at start, every destination with pending events is
// handed to the scheduler.
package scheduling;

import runtime.Destination;

import store.EventStore;

public final class Initializer {
    /** Schedules an upload for a destination (the attempt number second). */
    public interface Scheduler {
        void schedule(Destination destination, int attempt);
    }

    public final EventStore store;
    public final Scheduler scheduler;

    public Initializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
