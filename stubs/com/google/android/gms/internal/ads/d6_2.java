// Stand-in for the ads SDK's MP4 movie box, moov (obfuscated internal.ads.d6_2).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class d6_2 extends gf1 implements b6_2 {
    public d6_2(vs source, ws factory) throws IOException {
        super(source, factory);
    }

    @Override
    public String type() {
        return "moov";
    }
}
