// Stand-in for the Google Mobile Ads SDK's internal pair of ad texts (obfuscated internal.ads.hp0).
package com.google.android.gms.internal.ads;

public class hp0 {
    public String a;
    public String b;
}
