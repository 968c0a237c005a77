/*
 * An Executor that builds a fixed thread pool on the first execute and reuses it afterwards.
 */
package app.executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A fixed pool of background threads, started on its first task.
 */
public final class ExecutorPool implements Executor {
    public final int threads;
    private ExecutorService service;

    public ExecutorPool(int threads) {
        this.threads = threads;
    }

    @Override
    public void execute(Runnable command) {
        ExecutorService s;
        // Creation is locked so two first tasks cannot build two pools, and the task is submitted
        // outside the lock. A threads value below 1 makes newFixedThreadPool throw, and service
        // then stays null.
        synchronized (this) {
            if (service == null) {
                service = Executors.newFixedThreadPool(threads);
            }
            s = service;
        }
        s.execute(command);
    }
}
