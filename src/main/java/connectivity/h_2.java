/*
 * Both a capability change and a lost network make the f_2 tracker re-read its state with a() and
 * pass it to b(), which drops unchanged states and posts changed ones on the main thread.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Network callback of a tracker: on a capability change or a lost network the tracker's state is
 * read again and set. Kind 0 is the network-state callback, the only kind callers create.
 */
public final class h_2 extends ConnectivityManager.NetworkCallback {
    public final int a;
    public final f_2 b;

    public h_2(int kind, f_2 tracker) {
        this.a = kind;
        this.b = tracker;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        b.b(b.a());
    }

    @Override
    public void onLost(Network network) {
        b.b(b.a());
    }
}
