// Stand-in for the Google Mobile Ads SDK's built ad request (obfuscated ad.c2_2).
package ad;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class c2_2 {
    public final Bundle a;
    public final Set<String> d;

    public c2_2(b2_2 builder) {
        this.a = new Bundle(builder.a);
        this.d = Collections.unmodifiableSet(new LinkedHashSet<>(builder.d));
    }
}
