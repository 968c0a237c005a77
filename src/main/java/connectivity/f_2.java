/*
 * Caches one tracked state in e and shares it with the listeners in d, all under the lock c. The
 * first listener added makes a() fill e and c() run; removing the last makes d() run, as stop()
 * does too. b stores a changed state and posts it, through the main-thread executor of a, to a
 * copy of the listener list.
 */
package connectivity;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.state4.t_2;

/**
 * The app's copy of WorkManager's ConstraintTracker (in 2.7.1 its constructor is package-private):
 * keeps the last state read, starts tracking with the first listener and stops with the last.
 */
public abstract class f_2 extends trackers.ConstraintTracker {
    public final TaskExecutor a;
    public final Context b;
    /** The lock and the listeners, as ConnectivityTracker names them. */
    public final Object c = lock;
    public final LinkedHashSet<ConstraintListener<Object>> d = listeners;
    public Object e;

    public f_2(Context context, TaskExecutor taskExecutor) {
        this.a = taskExecutor;
        // The application context is kept when there is one, so a short-lived context passed in is
        // not stored for the tracker's life.
        this.b = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reads the current state from the system. */
    public abstract Object a();

    /** Starts tracking. */
    public abstract void c();

    /** Stops tracking. */
    public abstract void d();

    @Override
    public final void stop() {
        d();
    }

    public void addListener(ConstraintListener<Object> listener) {
        synchronized (c) {
            // A duplicate add returns false and does nothing. If the set was empty, a() is read
            // into e and c() runs before the listener is told, so it starts from the current
            // state. Later listeners get the cached e at once, on the calling thread and without a
            // new read.
            if (d.add(listener)) {
                if (d.size() == 1) {
                    e = a();
                    t_2.a().debug("ConstraintTracker", getClass().getSimpleName() + ": initial state = " + e);
                    c();
                }
                listener.onConstraintChanged(e);
            }
        }
    }

    public void removeListener(ConstraintListener<Object> listener) {
        synchronized (c) {
            // d() runs only when this removal empties the set; removing an unknown listener
            // changes nothing.
            if (d.remove(listener) && d.isEmpty()) {
                d();
            }
        }
    }

    /** Sets the state and hands it to every listener on the main thread when it changed. */
    public void b(Object state) {
        synchronized (c) {
            // Equal states are dropped, so repeated reports wake no one; while e is still null,
            // every state, null included, is stored and posted.
            if (e != null && e.equals(state)) {
                return;
            }
            e = state;
            // The copy lets the posted task run outside the lock, unaffected by later adds or
            // removes; it sends state, the value set now, even if e changes before it runs.
            List<ConstraintListener<Object>> listeners = new ArrayList<>(d);
            a.getMainThreadExecutor().execute(() -> {
                for (ConstraintListener<Object> listener : listeners) {
                    listener.onConstraintChanged(state);
                }
            });
        }
    }
}
