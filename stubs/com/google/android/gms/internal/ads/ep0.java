// Stand-in for the Google Mobile Ads SDK's internal ad response config (obfuscated internal.ads.ep0): fields the overlay reads.
package com.google.android.gms.internal.ads;

public class ep0 {
    /** Custom close blocked. */
    public boolean O;
    /** Orientation, -1 for none. */
    public int Q = -1;
    /** Ad response text. */
    public String B;
    /** Secondary and primary texts. */
    public hp0 s = new hp0();
    /** Whether the overlay extra is passed. */
    public boolean i0;
}
