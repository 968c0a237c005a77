// Stand-in for the Google Mobile Ads SDK's error reporter (obfuscated internal.ads.jn): d logs where an error happened (nothing is sent).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class jn {
    private jn() {
    }

    public static jn a(Context context) {
        return new jn();
    }

    public void d(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
