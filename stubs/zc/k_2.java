// Stand-in for the Google Mobile Ads SDK's internal registry (shrunk to zc.k_2): A is the instance; g its exception reporter (h logs).
package zc;

import android.util.Log;

public final class k_2 {
    /** Reports an exception with where it happened (logged; nothing is sent). */
    public static final class Reporter {
        public void h(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }

    public static final k_2 A = new k_2();

    public final Reporter g = new Reporter();
}
