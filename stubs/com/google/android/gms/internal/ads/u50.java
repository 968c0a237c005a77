// Stand-in for the Google Mobile Ads SDK's internal app-open overlay presenter (obfuscated internal.ads.u50).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface u50 {
    /** Shows the ad's overlay. */
    void E(boolean overlayFlag, Context context, g10 overlayCallback);
}
