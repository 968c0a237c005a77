// Stand-in for the Google Mobile Ads SDK's internal ad component (obfuscated internal.ads.rv): m0 provides the overlay target.
package com.google.android.gms.internal.ads;

import inject.InstanceProvider;

public class rv {
    public final InstanceProvider m0;

    public rv(InstanceProvider overlayTarget) {
        this.m0 = overlayTarget;
    }
}
