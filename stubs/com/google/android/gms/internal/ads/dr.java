// Stand-in for the ads SDK's media metadata (obfuscated internal.ads.dr): the entries a parser found.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class dr {
    public final List entries;

    public dr(List entries) {
        this.entries = new ArrayList(entries);
    }
}
