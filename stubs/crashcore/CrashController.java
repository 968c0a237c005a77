// Stand-in for Crashlytics' CrashlyticsController (obfuscated crashcore.CrashController): records
// non-fatal reports in memory and in the log, on its background queue.
package crashcore;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.files2.TaskQueue;

public final class CrashController {
    public final TaskQueue taskQueue = new TaskQueue();
    public final List<Throwable> nonFatals = new CopyOnWriteArrayList<>();

    /** Records a non-fatal exception raised on thread at timestamp (ms). */
    public void writeNonFatal(long timestamp, Thread thread, Throwable throwable) {
        // Reports are kept in memory and logged on the calling thread, while Crashlytics queues a
        // disk write on its background worker.
        nonFatals.add(throwable);
        Log.w("CrashReporting", "non-fatal at " + timestamp + " on " + thread.getName(), throwable);
    }
}
