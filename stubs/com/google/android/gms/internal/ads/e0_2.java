// Stand-in for the ads SDK's extractor input (obfuscated internal.ads.e0_2): the read position.
package com.google.android.gms.internal.ads;

public class e0_2 {
    public long position;
}
