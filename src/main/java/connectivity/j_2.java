/*
 * Builds a fresh NetworkState from the ConnectivityManager on each call and keeps no state; the
 * private constructor leaves only the static a.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.core.net.ConnectivityManagerCompat;
import androidx.work.impl.constraints.NetworkState;

/** Reads the active network's state (WorkManager's activeNetworkState). */
public final class j_2 {
    private j_2() {
    }

    public static NetworkState a(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, connected is false here and notRoaming is false below.
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        // A SecurityException while reading the active network's capabilities is caught and
        // reported as not validated, so the other three fields are still returned.
        try {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            validated = capabilities != null
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } catch (SecurityException e) {
            validated = false;
        }
        boolean metered = ConnectivityManagerCompat.isActiveNetworkMetered(manager);
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }
}
