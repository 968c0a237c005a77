// Stand-in for the Google Mobile Ads SDK's flag registry holder (obfuscated ad.q_2).
package ad;

import com.google.android.gms.internal.ads.xd_2;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Registry c = new Registry();

    public static final class Registry {
        /** The value of a flag. */
        public Object a(xd_2.Flag flag) {
            return flag.m();
        }
    }
}
