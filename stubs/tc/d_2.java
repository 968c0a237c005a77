// Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated tc.d_2).
package tc;

import android.content.Context;

import ad.c2_2;
import ad.d3_2;
import ad.n2_2;

public final class d_2 {
    public final Context a;
    public final n2_2 b;

    public d_2(Context context, n2_2 delegate) {
        this.a = context;
        this.b = delegate;
    }

    /** The task that sends a request from a background thread. */
    public Runnable loadTask(c2_2 request) {
        return () -> {
            try {
                b.q1(d3_2.a(a, request));
            } catch (android.os.RemoteException e) {
                // a failed binder call drops the request, as the SDK does after logging it
            }
        };
    }
}
