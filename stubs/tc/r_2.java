// Stand-in for the Google Mobile Ads SDK's response-info listener (obfuscated tc.r_2): keeps the
// response info it was last given.
package tc;

import ad.x1_2;

public final class r_2 {
    public x1_2 last;

    public void r(x1_2 responseInfo) {
        this.last = responseInfo;
    }
}
