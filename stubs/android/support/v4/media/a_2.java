// Stand-in for media-compat's MediaBrowserCompat.CallbackHandler (shrunk to a_2): the browser's handler,
// holding a weak reference to the messenger the service calls back on (b).
package android.support.v4.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.lang.ref.WeakReference;

/**
 * Unlike media-compat's, no handleMessage: service replies are dropped.
 */
public final class a_2 extends Handler {
    public WeakReference<Messenger> b = new WeakReference<>(null);

    public a_2(Looper looper) {
        super(looper);
    }
}
