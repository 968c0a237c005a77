// Stand-in for the Google Mobile Ads SDK's ad view manager (obfuscated ad.e2_2): the container, the
// loaded-ad manager and the response-info listener of an ad view.
package ad;

import android.view.ViewGroup;

import tc.r_2;

public final class e2_2 {
    public final r_2 c;
    public final i0_2 i;
    public final ViewGroup k;

    public e2_2(ViewGroup container, i0_2 manager, r_2 listener) {
        this.k = container;
        this.i = manager;
        this.c = listener;
    }
}
