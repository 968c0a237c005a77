// Stand-in for WorkManager's GreedyScheduler (shrunk to y2.c_2) as the copied tracking task reads it: the spec lookup
// (A.g.c(id)), the lock (C), the tracked specs (F) and their tracking jobs (G), the constraints tracker
// (H) and the task executor (B).
package y2;


import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.Job;

import z2.p_2;

public final class c_2 implements v2.k_2.Listener {
    /** Finds a spec by id (WorkSpecDao.getWorkSpec); null when there is none. */
    public interface SpecLookup {
        p_2 c(String id);
    }

    /** The work database's DAOs as the scheduler reaches them (g: the spec DAO). */
    public static final class Database {
        public final SpecLookup g;

        public Database(SpecLookup specs) {
            this.g = specs;
        }
    }

    public final Database A;
    public final Object B;
    public final Object C = new Object();
    public final Map<String, p_2> F = new HashMap<>();
    public final Map<String, Job> G = new HashMap<>();
    public final Object H;
    private final s2.a_2.Scheduler runner;

    public c_2(Database database, c3.c_2 executor, Object tracker, s2.a_2.Scheduler runner) {
        this.A = database;
        this.B = executor;
        this.H = tracker;
        this.runner = runner;
    }

    /** A tracked spec's constraints are met: it stops being tracked and runs. */
    @Override
    public void constraintsMet(p_2 spec) {
        synchronized (C) {
            F.remove(spec.a);
            Job job = G.remove(spec.a);
            if (job != null) {
                job.cancel(null);
            }
        }
        // The spec runs on every call, unlike WorkManager's scheduler, which skips work it has
        // already started.
        runner.d(spec);
    }
}
