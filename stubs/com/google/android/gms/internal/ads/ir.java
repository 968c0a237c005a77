// Stand-in for the Google Mobile Ads SDK's client singletons (obfuscated internal.ads.ir).
package com.google.android.gms.internal.ads;

public final class ir {
    public static final qu0 b = new qu0();

    private ir() {
    }
}
