// Stand-in for WorkManager's WorkerWrapper (shrunk to r2.i0_2) as the copied worker tasks use it: the result future (Q),
// the spec (D), the worker (E), the worker's result (G), b() finishing the run, S its log tag.
package r2;

import androidx.work.ListenableWorker;

import b3.j_2;

import z2.p_2;

public final class i0_2 {
    public static final int S = 0;

    public final j_2 Q = new j_2();
    public final p_2 D;
    public final ListenableWorker E;
    public ListenableWorker.Result G = ListenableWorker.Result.failure();
    private final Runnable onFinished;

    public i0_2(p_2 spec, ListenableWorker worker, Runnable onFinished) {
        this.D = spec;
        this.E = worker;
        this.onFinished = onFinished;
    }

    /** The run is over (G holds its result): the owner is told. */
    public void b() {
        onFinished.run();
    }
}
