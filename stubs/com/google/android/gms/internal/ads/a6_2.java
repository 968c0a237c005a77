// Stand-in for the ads SDK's MP4 file (obfuscated internal.ads.a6_2): the top-level boxes.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class a6_2 extends gf1 {
    public a6_2(vs source, ws factory) throws IOException {
        super(source, factory);
    }
}
