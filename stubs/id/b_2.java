// Stand-in for the Google Mobile Ads SDK's signal collector (shrunk to id.b_2): the futures it gathers (E).
package id;

import com.google.android.gms.internal.ads.x01;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    /** The gathered signal futures; b adds one. */
    public static final class Signals {
        public final List<x01> futures = new ArrayList<>();

        public void b(x01 future) {
            futures.add(future);
        }
    }

    public final Signals E = new Signals();
}
