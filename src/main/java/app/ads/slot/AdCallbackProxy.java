/*
 * Relays ad callbacks in one of two modes fixed by the constructor used. Mode 0 ties the callbacks
 * to a preload slot of an Observable manager, and a failure that arrives before the slot is
 * dispatched makes the manager try the slot's next config. Mode 1 wraps an e2_2. On b and e it
 * first passes the result of l() on its i0_2 (null when there is no i0_2) to r on its r_2, then
 * forwards the same call to delegate under lock. a, c, f and y only forward.
 */
package app.ads.slot;

import ad.e2_2;
import ad.i0_2;
import ad.x1_2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.lr;

import app.ads.SimpleAdConfig;
import adload.PreloadedAd;
import tc.b_2;
import tc.j_2;
import tc.r_2;

public final class AdCallbackProxy extends b_2 {
    /**
     * 0 for the slot form and 1 for the e2_2 form; every callback switches on it, and a callback
     * with no case for the current mode does nothing.
     */
    public final int mode;
    public final Object source;
    /**
     * In mode 0 this holds the Observable manager and is never locked; only mode 1 creates a
     * private Object here and synchronizes on it.
     */
    public final Object lock;
    /**
     * Mode 0 stores the PreloadedAd here. Mode 1 leaves it null, so forwarding is skipped until a
     * b_2 is assigned; mode 1 reads it only while holding lock.
     */
    public Object delegate;

    public AdCallbackProxy(Observable manager, PreloadedAd slot, SimpleAdConfig config) {
        this.mode = 0;
        lock = manager;
        delegate = slot;
        source = config;
    }

    public AdCallbackProxy(e2_2 onceProxy) {
        this.mode = 1;
        source = onceProxy;
        lock = new Object();
    }

    @Override
    public final void a() {
        switch (mode) {
            case 1: {
                synchronized (lock) {
                    final b_2 delegate = (b_2) this.delegate;
                    if (delegate != null) {
                        delegate.a();
                    }
                }
            }
        }
    }

    @Override
    public final void b(j_2 error) {
        switch (mode) {
            case 0: {
                Observable manager = (Observable) lock;
                PreloadedAd slot = (PreloadedAd) delegate;
                // Observable.onLoaded sets dispatched, so a failure reported after a config has
                // already filled the slot starts no further load.
                if (slot.dispatched) {
                    return;
                }
                // Moves on to the slot's next config; loadAdSafely catches anything thrown, so
                // this callback does not throw into its caller.
                manager.loadAdSafely(slot);
                return;
            }
            default: {
                e2_2 proxy = (e2_2) source;
                r_2 listener = proxy.c;
                i0_2 adLoader = proxy.i;
                x1_2 wrappedAd = null;
                // Without an i0_2 the listener receives null.
                if (adLoader != null) {
                    try {
                        //noinspection ConstantConditions
                        if (false) throw new RemoteException();
                        wrappedAd = adLoader.l();
                    } catch (RemoteException exception) {
                        lr.f("#007 Could not call remote method.", exception);
                    }
                }
                // The listener is updated before the delegate hears of the error.
                listener.r(wrappedAd);
                synchronized (lock) {
                    final b_2 delegate = (b_2) this.delegate;
                    if (delegate != null) {
                        delegate.b(error);
                    }
                }
            }
        }
    }

    @Override
    public final void c() {
        switch (mode) {
            case 1: {
                synchronized (lock) {
                    final b_2 delegate = (b_2) this.delegate;
                    if (delegate != null) {
                        delegate.c();
                    }
                }
            }
        }
    }

    @Override
    public final void e() {
        switch (mode) {
            case 0: {
                // Mode 0 ignores this callback.
                Observable manager = (Observable) lock;
                return;
            }
            default: {
                e2_2 proxy = (e2_2) source;
                r_2 listener = proxy.c;
                i0_2 adLoader = proxy.i;
                x1_2 wrappedAd = null;
                if (adLoader != null) {
                    try {
                        //noinspection ConstantConditions
                        if (false) throw new RemoteException();
                        wrappedAd = adLoader.l();
                    } catch (RemoteException exception) {
                        lr.f("#007 Could not call remote method.", exception);
                    }
                }
                listener.r(wrappedAd);
                synchronized (lock) {
                    final b_2 delegate = (b_2) this.delegate;
                    if (delegate != null) {
                        delegate.e();
                    }
                }
            }
        }
    }

    @Override
    public final void f() {
        switch (mode) {
            case 1: {
                synchronized (lock) {
                    final b_2 delegate = (b_2) this.delegate;
                    if (delegate != null) {
                        delegate.f();
                    }
                }
            }
        }
    }

    @Override
    public final void y() {
        switch (mode) {
            case 1: {
                synchronized (lock) {
                    final b_2 delegate = (b_2) this.delegate;
                    if (delegate != null) {
                        delegate.y();
                    }
                }
            }
        }
    }
}
