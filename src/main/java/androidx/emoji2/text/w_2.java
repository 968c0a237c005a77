/*
 * Time gate over SystemClock.uptimeMillis, shared across threads through its synchronized check.
 */
package androidx.emoji2.text;

import android.os.SystemClock;

/**
 * Throttle for progress posts (the app's own class under a shrunk name): a() says yes at most
 * once per interval.
 */
public final class w_2 {
    public static final long INTERVAL_MS = 300L;
    public long last;

    /** last is the uptime of the previous yes; 0 lets the first call through. */
    public w_2(long last) {
        this.last = last;
    }

    public final synchronized boolean a() {
        long now = SystemClock.uptimeMillis();
        // Example: with last at 1000, a call at 1200 gives 200, which is under 300, so the answer
        // is no and last stays. A call at 1300 gives 300, so the answer is yes and last becomes
        // 1300.
        if (last != 0L && now - last < INTERVAL_MS) {
            return false;
        }
        last = now;
        return true;
    }
}
