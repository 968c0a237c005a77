/*
 * Tracks by broadcast: c registers one receiver with the filter e returns, d unregisters that same
 * receiver, and every intent the receiver gets goes to f. Both calls log through t_2.a() first.
 */
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.state4.t_2;

/**
 * The app's copy of WorkManager's BroadcastReceiverConstraintTracker: tracks while a receiver for
 * e()'s filter is registered, handing each broadcast to f.
 */
public abstract class d_2 extends trackers.BaseTracker {
    /**
     * A single receiver object is kept, so unregistering removes exactly the one that was
     * registered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            f(intent);
        }
    };

    public d_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter e();

    public abstract void f(Intent intent);

    @Override
    public void c() {
        t_2.a().debug("BrdcstRcvrCnstrntTrckr", getClass().getSimpleName() + ": registering receiver");
        b.registerReceiver(receiver, e());
    }

    @Override
    public void d() {
        t_2.a().debug("BrdcstRcvrCnstrntTrckr", getClass().getSimpleName() + ": unregistering receiver");
        // d must follow a matching c, since unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        b.unregisterReceiver(receiver);
    }
}
