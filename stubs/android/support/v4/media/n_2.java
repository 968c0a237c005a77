// Stand-in for media-compat's MediaBrowserCompat.MediaBrowserImplBase (shrunk to n_2) as the copied
// service connection (android.support.v4.media.l_2/m_2, case 0) reads it: the service component (b),
// the connection callback (c), the handler (e), the state (g: 0 disconnecting, 1 disconnected,
// 2 connecting, 3 connected, 4 suspended), the current connection (h), the service messenger (i) and
// the callbacks messenger (j).
package android.support.v4.media;

import android.content.ComponentName;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;

public final class n_2 {
    /** What the browser tells its owner (MediaBrowserCompat.ConnectionCallback). */
    public interface Callback {
        /** The connection to the service was lost (onConnectionSuspended). */
        void c();
    }

    public final ComponentName b;
    public final Callback c;
    /**
     * Always the main looper here; media-compat's handler takes the looper of the thread that
     * builds the browser.
     */
    public final a_2 e = new a_2(Looper.getMainLooper());
    public int g = 1;
    public Object h;
    public Messenger i;
    public Messenger j;

    public n_2(ComponentName serviceComponent, Callback callback) {
        this.b = serviceComponent;
        this.c = callback;
    }

    /** Logs the browser's state (MediaBrowserImplBase.dump). */
    public void h() {
        Log.d("MediaBrowserCompat", "MediaBrowserCompat: service=" + b + " state=" + g + " connection=" + h
                + " serviceMessenger=" + i + " callbacksMessenger=" + j);
    }
}
