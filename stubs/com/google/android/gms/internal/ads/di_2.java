// Stand-in for the Google Mobile Ads SDK's internal video audio state (obfuscated internal.ads.di_2).
package com.google.android.gms.internal.ads;

public class di_2 {
    public boolean b;
    private boolean enabled = true;
    private float volume = 1.0f;

    /** Whether audio is enabled, or the fallback when unknown. */
    public synchronized boolean c(boolean fallback) {
        return enabled || fallback;
    }

    /** The volume. */
    public synchronized float a() {
        return volume;
    }
}
