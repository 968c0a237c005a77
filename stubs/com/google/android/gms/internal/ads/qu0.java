// Stand-in for the Google Mobile Ads SDK's client display utilities (obfuscated internal.ads.qu0);
// callers only hold it.
package com.google.android.gms.internal.ads;

public final class qu0 {
}
