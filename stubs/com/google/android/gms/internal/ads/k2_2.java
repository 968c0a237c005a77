// Stand-in for the ads SDK's Vorbis comment entry (obfuscated internal.ads.k2_2): one KEY=value pair.
package com.google.android.gms.internal.ads;

public final class k2_2 {
    public final String key;
    public final String value;

    public k2_2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
