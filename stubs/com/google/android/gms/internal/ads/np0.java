// Stand-in for the Google Mobile Ads SDK's internal ad request info (obfuscated internal.ads.np0).
package com.google.android.gms.internal.ads;

import ad.TargetingOptions;

public class np0 {
    /** Targeting, may be null. */
    public TargetingOptions j;
    /** Ad unit id. */
    public String f;
}
