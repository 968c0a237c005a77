// Stand-in for the Google Mobile Ads SDK's MediaContent (obfuscated ad.l2_2).
package ad;

import com.google.android.gms.internal.ads.lh_2;

public final class l2_2 {
    public final lh_2.Media a;

    public l2_2(lh_2.Media media) {
        this.a = media;
    }
}
