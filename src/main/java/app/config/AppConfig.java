/*
 * One main-looper Handler is built at class load. handler is the same instance under a second
 * name, so posts through either land in one queue.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler the dispatchers post to when called from another thread.
 */
public final class AppConfig {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;

    private AppConfig() {
    }
}
