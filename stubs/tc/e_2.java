// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated tc.e_2).
package tc;

import ad.b2_2;
import ad.c2_2;

public final class e_2 {
    public final c2_2 a;

    /** Builds a plain request; the builder carries no targeting here. */
    public e_2(android.support.v4.media.v_2 builder) {
        this.a = new c2_2(new b2_2());
    }
}
