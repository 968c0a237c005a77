// Stand-in for the Google Mobile Ads SDK's internal overlay callback (obfuscated internal.ads.g10).
package com.google.android.gms.internal.ads;

public interface g10 {
    /** Called before the overlay opens. */
    void o();
}
