// Stand-in for Play Core's ServiceConnectionManager (shrunk to rf.i_2) as the copied service connection
// android.support.v4.media.m_2 (case 2) uses it: its logger (b), its handler (a()), the bound service and
// the requests waiting for it.
package rf;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    /** Play Core's logger: g logs at info level. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void g(String format, Object... args) {
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format(format, args));
            }
        }
    }

    public final Logger b;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public IBinder service;
    public final List<Runnable> pending = new ArrayList<>();

    public i_2(String tag) {
        this.b = new Logger(tag);
    }

    public Handler a() {
        return handler;
    }

    /** The service is bound: the waiting requests run. */
    public void connected(IBinder binder) {
        service = binder;
        List<Runnable> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Runnable request : waiting) {
            request.run();
        }
    }

    /** The service went away; later requests wait for a new binding. */
    public void disconnected() {
        service = null;
    }
}
