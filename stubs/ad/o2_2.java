// Stand-in for the Google Mobile Ads SDK's ad loader builder state (obfuscated ad.o2_2): the unit
// and the listeners a loader reports to. A builder made with no unit loads nothing.
package ad;

import com.google.android.gms.internal.ads.oh_2;

public class o2_2 {
    public final String unitId;
    public oh_2 nativeListener;
    public y2_2 adListener;

    public o2_2() {
        this(null);
    }

    protected o2_2(String unitId) {
        this.unitId = unitId;
    }
}
