// Stand-in for the Google Mobile Ads SDK's client singleton (obfuscated ad.o_2).
package ad;

import android.support.v4.media.t_2;

public final class o_2 {
    public static final o_2 f = new o_2();
    public final t_2 b = new t_2();
}
