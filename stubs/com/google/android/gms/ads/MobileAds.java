// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds); offline.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MobileAds {
    /** Ad unit ids that answer with the SDK's no-fill error instead of a placeholder ad. */
    public static final Set<String> noFillUnitIds = new CopyOnWriteArraySet<>();
    public static volatile boolean initialized;

    private MobileAds() {
    }

    /** initialize(context, listener): nothing to start offline, so initialisation completes at once. */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        initialized = true;
        if (listener != null) {
            // Called on the caller's thread with no InitializationStatus, which the SDK's listener
            // receives once startup ends.
            listener.onInitializationComplete();
        }
    }

    /** Whether a load for this unit fills (a placeholder ad) or ends in the no-fill error. */
    public static boolean fills(String unitId) {
        return unitId != null && !unitId.isEmpty() && !noFillUnitIds.contains(unitId);
    }
}
