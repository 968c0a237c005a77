// Stand-in for the Google Mobile Ads SDK's feature flags (obfuscated internal.ads.xd_2). Offline,
// every flag keeps its default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class xd_2 {
    /** Whether ad loader requests are sent from a background thread. */
    public static final Flag x9 = new Flag(Boolean.FALSE);
    public static volatile boolean initialized;

    private xd_2() {
    }

    /** Initialises the flags for the context; there is no remote source here. */
    public static void a(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        initialized = true;
    }

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        /** The flag's value. */
        public Object m() {
            return defaultValue;
        }
    }
}
