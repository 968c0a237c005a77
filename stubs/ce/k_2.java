// Stand-in for Play services' Task (shrunk to ce.k_2) as the copied holder task reads it: a adds a completion listener run on
// the executor (at once when the task is already complete).
package ce;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class k_2 {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;

    public synchronized void a(d_2 listener, Executor executor) {
        Runnable run = () -> executor.execute(() -> listener.complete(result));
        if (complete) {
            run.run();
        } else {
            listeners.add(run);
        }
    }

    /**
     * A second call replaces the result, whereas a completed Play services task throws when set
     * again.
     */
    public void setResult(Object value) {
        List<Runnable> toRun;
        synchronized (this) {
            result = value;
            complete = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable run : toRun) {
            run.run();
        }
    }
}
