// Stand-in for the Google Mobile Ads SDK's client flags (obfuscated internal.ads.we).
package com.google.android.gms.internal.ads;

public final class we {
    /** Whether background loading of ad loader requests is on. */
    public static final xd_2.Flag c = new xd_2.Flag(Boolean.FALSE);

    private we() {
    }
}
