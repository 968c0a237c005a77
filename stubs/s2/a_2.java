// Stand-in for WorkManager's DelayedWorkTracker (shrunk to s2.a_2): its log tag (e) and the scheduler a delayed spec is
// handed to when its time comes (a).
package s2;

import z2.p_2;

public final class a_2 {
    /** Schedules a spec now (Scheduler.schedule). */
    public interface Scheduler {
        void d(p_2 spec);
    }

    public static final int e = 0;

    public final Scheduler a;

    public a_2(Scheduler scheduler) {
        this.a = scheduler;
    }
}
