// Stand-in for the ads SDK's buffered segment source (obfuscated internal.ads.lo1): the owner an
// index is measured against.
package com.google.android.gms.internal.ads;

public class lo1 {
    public long start;
}
