/*
 * A ServiceConnection whose callbacks switch on the selector A to serve one of four kinds of host
 * held in B. Mode 0 forwards both callbacks to the n_2 host's handler thread as k_2 and l_2 tasks.
 * Mode 1 binds a Room multi-instance invalidation client, and mode 2 logs and posts work to the
 * rf.i_2 manager's handler. Any other mode gives a q0_2 host a Messenger and flushes its queued
 * items.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.Objects;

import mh.p0_2;
import mh.q0_2;

import r2.g0_2;

public final class m_2 implements ServiceConnection {
    public final Object B;
    public final int A;

    public m_2(int i, Object obj) {
        this.A = i;
        this.B = obj;
    }

    /**
     * This constructor always selects mode 2.
     */
    public m_2(rf.i_2 manager) {
        this.A = 2;
        this.B = manager;
    }

    /**
     * True only when this object is still the browser's h connection and state g is neither 0 nor
     * 1; the toString calls in the other case discard their results.
     */
    public final boolean a() {
        n_2 browser = (n_2) this.B;
        if (browser.h == this && browser.g != 0 && browser.g != 1) {
            return true;
        }
        if (browser.g != 0 && browser.g != 1) {
            Objects.toString(browser.b);
            Objects.toString(browser.h);
        }
        return false;
    }

    public final void b(Runnable runnable) {
        // Runs inline when already on the handler's looper thread, keeping callback order;
        // otherwise posts to that thread.
        if (Thread.currentThread() == ((n_2) this.B).e.getLooper().getThread()) {
            runnable.run();
        } else {
            ((n_2) this.B).e.post(runnable);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = this.A;
        Object host = this.B;
        switch (i) {
            case 0:
                b(new k_2(this, componentName, iBinder, 0));
                return;
            case 1: {
                range.Checks.checkNotNullParameter(componentName, "name");
                range.Checks.checkNotNullParameter(iBinder, "service");
                y1.p_2 client = (y1.p_2) host;
                int stubId = y1.q_2.B;
                IInterface localInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
                // A local implementation is used directly and a remote binder is wrapped in
                // y1.h_2; f is set before client.i is queued on executor c.
                client.f = (localInterface != null && localInterface instanceof y1.i_2) ? (y1.i_2) localInterface : new y1.h_2(iBinder);
                client.c.execute(client.i);
                return;
            }
            case 2: {
                rf.i_2 manager = (rf.i_2) host;
                manager.b.g("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                manager.a().post(new of.e_2(this, iBinder));
                return;
            }
            default: {
                q0_2 connection = (q0_2) host;
                connection.c.size();
                // b is set before the queue is drained, so the drained items and the live
                // Messenger are both in place when p0_2 receives them.
                connection.b = new Messenger(iBinder);
                ArrayList queued = new ArrayList<>();
                connection.c.drainTo(queued);
                g0_2.k0(g0_2.a(connection.a), new p0_2(connection, queued, null));
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = this.A;
        Object host = this.B;
        switch (i) {
            case 0:
                b(new l_2(this, 0, componentName));
                return;
            case 1: {
                range.Checks.checkNotNullParameter(componentName, "name");
                y1.p_2 client = (y1.p_2) host;
                // j is submitted before f is cleared, so j may run after f is already null.
                client.c.execute(client.j);
                client.f = null;
                return;
            }
            case 2: {
                rf.i_2 manager = (rf.i_2) host;
                manager.b.g("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                rf.g_2 disconnectTask = new rf.g_2(1, this);
                manager.a().post(disconnectTask);
                return;
            }
            default:
                ((q0_2) host).b = null;
                return;
        }
    }
}
