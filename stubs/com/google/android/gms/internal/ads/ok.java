// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated internal.ads.ok).
// No mediation adapters exist offline; the loader builder only carries it.
package com.google.android.gms.internal.ads;

public final class ok {
}
