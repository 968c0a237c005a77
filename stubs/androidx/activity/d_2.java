// Stand-in for androidx.activity.d_2, an obfuscated lambda holder that the app's shrunk build merged
// into the activity library; only DelayedPoster.post's start action (kind 14) is called.
package androidx.activity;

import util.task.DelayedPoster;

/** Kind 14: starts a DelayedPoster on the main thread; a poster already running is left alone. */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        DelayedPoster poster = (DelayedPoster) target;
        if (!poster.enabled) {
            poster.enabled = true;
            poster.handler.post(poster.runnable);
        }
    }
}
