// Stand-in for Crashlytics' CrashlyticsBackgroundWorker (obfuscated app.files2.TaskQueue): runs
// the submitted tasks one after another on one background thread.
package app.files2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Crashlytics Exception Handler");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Returns a plain Future, where the Crashlytics background worker hands back a Play services
     * Task.
     */
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
