// Stand-in for the Google Mobile Ads SDK's AdLoader builder (obfuscated ad.e0_2).
package ad;

import android.content.Context;

import com.google.android.gms.internal.ads.oh_2;

public final class e0_2 extends o2_2 {
    public final Context context;

    public e0_2(Context context, String unitId) {
        super(unitId);
        this.context = context;
    }

    /** forNativeAd */
    public void F1(oh_2 listener) {
        this.nativeListener = listener;
    }

    /** withAdListener */
    public void Q0(y2_2 listener) {
        this.adListener = listener;
    }

    /** build */
    public n2_2 e() {
        return new n2_2(this);
    }
}
