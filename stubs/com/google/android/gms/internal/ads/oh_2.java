// Stand-in for the Google Mobile Ads SDK's native ad listener wrapper (obfuscated internal.ads.oh_2).
package com.google.android.gms.internal.ads;

import hd.c_2;

public final class oh_2 {
    public final int kind;
    public final c_2.OnNativeAdLoadedListener listener;

    public oh_2(int kind, c_2.OnNativeAdLoadedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    /** Hands a loaded ad to the listener. */
    public void a(c_2 nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
