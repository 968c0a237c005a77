// Stand-in for WorkManager's SerialExecutor (shrunk to a3.r_2): tasks run one after another on the backing executor; D is
// the lock, b() starts the next queued task.
package a3;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class r_2 implements Executor {
    public final Object D = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public r_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (D) {
            tasks.add(new android.support.v4.media.l_2(command, 12, this));
            if (active == null) {
                b();
            }
        }
    }

    /** Call with D held. */
    public void b() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
