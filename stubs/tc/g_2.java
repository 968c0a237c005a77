// Stand-in for the Google Mobile Ads SDK's AdView, the banner view (obfuscated tc.g_2).
package tc;

import android.content.Context;

public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(f_2 size) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = size;
    }

    public void setAdUnitId(String unitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = unitId;
    }

    /** loadAd: a load that cannot start is reported, as the SDK does, and not thrown. */
    public void b(e_2 request) {
        try {
            A.b(request.a);
        } catch (IllegalStateException e) {
            com.google.android.gms.internal.ads.lr.f("BaseAdView.loadAd", e);
        }
    }
}
