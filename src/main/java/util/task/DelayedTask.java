/*
 * Runnable whose kind picks the action. Kind 0 stores value into a DelayedPoster's delayMillis.
 * Any other kind takes the collector reached through the target, gets an event time from its S
 * method, and passes that time, id 1010 and an f_2 carrying the time and value to its T method.
 */
package util.task;

import qc.g0_2;

import ta.f_2;

import xa.z_2;

import ya.r_2;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    public DelayedTask(Object obj, long value, int kind) {
        this.kind = kind;
        this.target = obj;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long value = this.value;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                DelayedPoster delayedPoster = (DelayedPoster) obj;
                range.Checks.checkNotNullParameter(delayedPoster, "this$0");
                delayedPoster.delayMillis = value;
                return;
            }
            default: {
                // Every non-zero kind expects target to be a z2.c_2 whose C field holds a z_2; any
                // other target throws ClassCastException.
                z_2 component = (z_2) ((z2.c_2) obj).C;
                int ignored = g0_2.a;
                r_2 collector = (r_2) component.A.q;
                ya.b_2 eventTime = collector.S();
                collector.T(eventTime, 1010, new f_2(eventTime, value, 2));
                return;
            }
        }
    }
}
