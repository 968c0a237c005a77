/*
 * All instances share one static main-looper Handler. Each command is posted, so it runs later
 * even when queued from the main thread.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs commands on the main thread through one shared main-looper handler. */
public final class MainThreadExecutor implements Executor {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
