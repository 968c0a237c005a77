// Stand-in for the Google Mobile Ads SDK's completed signal future (obfuscated internal.ads.x01).
package com.google.android.gms.internal.ads;

public final class x01 {
    public final Object value;

    public x01(Object value) {
        this.value = value;
    }
}
