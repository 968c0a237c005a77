// Stand-in for the Google Mobile Ads SDK's request builder internals (obfuscated ad.b2_2).
package ad;

import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

public final class b2_2 {
    /** Network extras. */
    public final Bundle a = new Bundle();
    /** Test device ids. */
    public final Set<String> d = new LinkedHashSet<>();
}
