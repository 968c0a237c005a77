// Stand-in for a shrunk map builder (q2.h_2): WorkManager's Data.Builder and Glide's experiments both hold their values in a.
package q2;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map a = new HashMap();
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    /** Puts every value of values. */
    public void a(Map values) {
        a.putAll(values);
    }
}
