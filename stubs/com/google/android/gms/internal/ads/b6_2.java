// Stand-in for the ads SDK's MP4 box (obfuscated internal.ads.b6_2).
package com.google.android.gms.internal.ads;

public interface b6_2 {
    /** The box's four-character type. */
    String type();
}
