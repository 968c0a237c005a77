// Stand-in for the ads SDK's charset constants (obfuscated internal.ads.zv0).
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class zv0 {
    public static final Charset c = StandardCharsets.UTF_8;

    private zv0() {
    }
}
