// Stand-in for the Google Mobile Ads SDK's internal overlay ad listener (obfuscated internal.ads.s50).
package com.google.android.gms.internal.ads;

public class s50 {
}
