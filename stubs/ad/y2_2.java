// Stand-in for the Google Mobile Ads SDK's AdListener wrapper (obfuscated ad.y2_2).
package ad;

import tc.b_2;
import tc.j_2;

public final class y2_2 {
    public final b_2 a;

    public y2_2(b_2 listener) {
        this.a = listener;
    }

    public void loaded() {
        a.e();
    }

    public void failed(j_2 error) {
        a.b(error);
    }
}
