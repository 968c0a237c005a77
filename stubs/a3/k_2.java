// Stands in for WorkManager 2.8's NetworkApi21 helper (androidx.work.impl.utils, shrunk to a3.k_2),
// not in the served work-runtime 2.7.1.
package a3;

import android.net.ConnectivityManager;

public final class k_2 {
    private k_2() {
    }

    public static void c(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        manager.unregisterNetworkCallback(callback);
    }
}
