/*
 * Holds a main-thread Handler, a callback, an enabled flag and a delay that starts at 100 ms.
 * DispatchTask kind 0 writes the flag and DelayedTask kind 0 writes the delay when they run on
 * that handler. restart first removes the pending runnable if the flag is set, then posts a task
 * that clears the flag. Flag changes therefore happen on the main looper in the order they were
 * posted.
 */
package util.task;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.i_2;

import kotlin.jvm.functions.Function0;

public class DelayedPoster {
    public boolean enabled;
    public final Function0 callback;
    public long delayMillis;
    /**
     * Bound to the main looper, so every posted task runs on the main thread whichever thread
     * calls post or restart.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final i_2 runnable;

    public DelayedPoster(Function0 callback) {
        this.callback = callback;
        this.delayMillis = 100L;
        this.runnable = new i_2(16, this);
    }

    public void post() {
        this.handler.post(new androidx.activity.d_2(14, this));
    }

    public void restart() {
        if (this.enabled) {
            this.handler.removeCallbacks(this.runnable);
        }
        this.handler.post(new DispatchTask(0, this, false));
    }
}
