// Stand-in for the Google Mobile Ads SDK's signal source (obfuscated internal.ads.g90): the signal value it gives.
package com.google.android.gms.internal.ads;

public final class g90 {
    public final Object signal;

    public g90(Object signal) {
        this.signal = signal;
    }
}
