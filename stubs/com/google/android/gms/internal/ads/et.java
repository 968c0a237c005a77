// Stand-in for Crashlytics' "write non-fatal" task (obfuscated internal.ads.et): records the
// exception with the time and thread it was taken on.
package com.google.android.gms.internal.ads;

import crashcore.CrashController;

public final class et implements Runnable {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public et(CrashController controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.writeNonFatal(timestamp, thread, throwable);
    }
}
