// Stand-in for the Google Mobile Ads SDK's click-signal failure (obfuscated internal.ads.zzasj).
package com.google.android.gms.internal.ads;

public final class zzasj extends Exception {
    public zzasj(String message) {
        super(message);
    }
}
