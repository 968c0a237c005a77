// Stand-in for the Google Mobile Ads SDK's internal ad click handler (obfuscated internal.ads.nr), handed through to the overlay parcel.
package com.google.android.gms.internal.ads;

public class nr {
}
