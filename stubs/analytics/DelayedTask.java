// Stand-in for Firebase Analytics' delayed runnable (analytics.DelayedTask): run() after a delay on
// the main looper; cancel drops a pending run.
package analytics;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedTask implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(long delayMs) {
        this.handler.postDelayed(this, delayMs);
    }

    public void cancel() {
        this.handler.removeCallbacks(this);
    }
}
