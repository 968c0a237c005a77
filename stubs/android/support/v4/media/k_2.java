// Stand-in for media-compat's MediaServiceConnection connected task (shrunk to k_2), posted by the
// copied connection android.support.v4.media.m_2: when the connection is still current, the browser
// takes the service's messenger, makes its callbacks messenger and starts connecting.
package android.support.v4.media;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Messenger;

import java.lang.ref.WeakReference;

public final class k_2 implements Runnable {
    public final m_2 connection;
    public final ComponentName name;
    public final IBinder binder;
    public final int kind;

    public k_2(m_2 connection, ComponentName name, IBinder binder, int kind) {
        this.connection = connection;
        this.name = name;
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!connection.a()) {
            return;
        }
        n_2 browser = (n_2) connection.B;
        browser.i = new Messenger(binder);
        browser.j = new Messenger(browser.e);
        browser.e.b = new WeakReference<>(browser.j);
        // Stops at connecting: unlike media-compat, no connect message goes to the service, so it
        // never reaches connected.
        browser.g = 2;
    }
}
