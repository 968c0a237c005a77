// Stand-in for the Google Mobile Ads SDK's internal ad web view with overlay state (obfuscated internal.ads.au).
package com.google.android.gms.internal.ads;

public interface au extends gu {
    /** Marks the view as shown in an overlay. */
    void q0(boolean inOverlay);
}
