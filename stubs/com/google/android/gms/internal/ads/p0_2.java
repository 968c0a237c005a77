// Stand-in for the ads SDK's seek map (obfuscated internal.ads.p0_2): the stream's duration.
package com.google.android.gms.internal.ads;

public interface p0_2 {
    long getDurationUs();
}
