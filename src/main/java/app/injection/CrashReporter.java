/*
 * Records a non-fatal exception through the CrashReporting component found in AppRegistry, and
 * throws NullPointerException if that component is absent. The timestamp and current thread are
 * captured at the moment of the call and packed into a task. The task is then submitted to the
 * controller's TaskQueue instead of being run inline.
 */
package app.injection;

import app.files2.TaskQueue;
import appcore.AppRegistry;
import crashcore.CrashController;
import crashreport.CrashReporting;
import tasks.FileUtils;

import com.google.android.gms.internal.ads.et;

public final class CrashReporter {
    public static void recordException(Throwable t) {
        CrashReporting firebaseCrashlytics = (CrashReporting) AppRegistry.getInstance().get(CrashReporting.class);

        if (firebaseCrashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }

        CrashController crashlyticsCore = firebaseCrashlytics.core.controller;
        // getClass() here makes a null controller throw NullPointerException early.
        crashlyticsCore.getClass();
        long timestamp = System.currentTimeMillis();
        et task = new et(crashlyticsCore, timestamp, t, Thread.currentThread());
        TaskQueue s = crashlyticsCore.taskQueue;

        s.getClass();

        s.submit(new FileUtils(s, task, 7));
    }

    /** Reports t as a non-fatal, like recordException. */
    public void report(Throwable t) {
        recordException(t);
    }
}
