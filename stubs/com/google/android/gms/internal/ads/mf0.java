// Stand-in for the Google Mobile Ads SDK's internal overlay extra info (obfuscated internal.ads.mf0).
package com.google.android.gms.internal.ads;

public class mf0 {
}
