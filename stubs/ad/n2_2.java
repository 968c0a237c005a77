// Stand-in for the Google Mobile Ads SDK's AdLoader delegate (obfuscated ad.n2_2); offline: a
// request hands a placeholder native ad to the native listener, or the no-fill error to the ad
// listener.
package ad;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.mm;

import tc.j_2;

public final class n2_2 {
    public final o2_2 builder;

    public n2_2(o2_2 builder) {
        this.builder = builder;
    }

    /** loadAd (a binder call in the SDK, so callers catch RemoteException) */
    public void q1(d3_2 request) throws android.os.RemoteException {
        if (builder.unitId != null && MobileAds.fills(builder.unitId) && builder.nativeListener != null) {
            builder.nativeListener.a(mm.placeholder(builder.unitId));
            if (builder.adListener != null) {
                builder.adListener.loaded();
            }
        } else if (builder.adListener != null) {
            builder.adListener.failed(j_2.noFill());
        }
    }
}
