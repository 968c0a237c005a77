// Stand-in for the Google Mobile Ads SDK's client logger (obfuscated internal.ads.bi0).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class bi0 {
    public final String tag;

    public bi0(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
