// Stands in for WorkManager 2.8's NetworkApi24 helper (androidx.work.impl.utils, shrunk to a3.o_2),
// not in the served work-runtime 2.7.1.
package a3;

import android.net.ConnectivityManager;

public final class o_2 {
    private o_2() {
    }

    public static void a(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        manager.registerDefaultNetworkCallback(callback);
    }
}
