// Stand-in for Play services' GoogleApiManager connection (shrunk to pd.q_2): l reports a failed connection.
package pd;

import android.util.Log;

import nd.b_2;

public final class q_2 {
    public b_2 lastFailure;

    public void l(b_2 result, Exception cause) {
        lastFailure = result;
        Log.w("GoogleApiManager", "Connection failed: " + result, cause);
    }
}
