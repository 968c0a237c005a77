// Stand-in for the ads SDK's seek table holder (obfuscated internal.ads.z50): B holds the sample
// offsets (a long[]) that seeks pick from.
package com.google.android.gms.internal.ads;

public class z50 {
    public Object B = new long[0];
}
