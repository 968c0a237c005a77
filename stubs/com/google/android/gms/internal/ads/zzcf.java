// Stand-in for the ads SDK's media parser exception (obfuscated internal.ads.zzcf).
package com.google.android.gms.internal.ads;

public final class zzcf extends Exception {
    private zzcf(String message, Throwable cause) {
        super(message, cause);
    }

    /** A parse failure for malformed data. */
    public static zzcf a(String message, Throwable cause) {
        return new zzcf(message, cause);
    }
}
