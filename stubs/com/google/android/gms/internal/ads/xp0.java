// Stand-in for the Google Mobile Ads SDK's internal provider helper (obfuscated internal.ads.xp0).
package com.google.android.gms.internal.ads;

import inject.InstanceProvider;

public final class xp0 {
    private xp0() {
    }

    /** The provider's instance. */
    public static Object J1(InstanceProvider provider) {
        return provider.b();
    }

    /** A future already completed with the signal's value. */
    public static x01 q1(g90 signal) {
        return new x01(signal.signal);
    }
}
