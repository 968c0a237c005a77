// Stand-in for the Google Mobile Ads SDK's internal ad web view (obfuscated internal.ads.gu).
package com.google.android.gms.internal.ads;

public interface gu {
}
