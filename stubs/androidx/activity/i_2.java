// Stand-in for androidx.activity.i_2, an obfuscated lambda holder that the app's shrunk build merged
// into the activity library; only the DelayedPoster tick (kind 16) is called.
package androidx.activity;

import util.task.DelayedPoster;

/** Kind 16: one tick of a DelayedPoster; while enabled it runs the callback and schedules the next tick. */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        DelayedPoster poster = (DelayedPoster) target;
        if (poster.enabled) {
            poster.callback.invoke();
            poster.handler.postDelayed(this, poster.delayMillis);
        }
    }
}
