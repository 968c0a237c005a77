// Stand-in for the ads SDK's media logger (obfuscated internal.ads.an0).
package com.google.android.gms.internal.ads;

public final class an0 {
    private static final bi0 LOG = new bi0("Media");

    private an0() {
    }

    public static void f(String message) {
        LOG.warn(message);
    }

    public static void g(String message, Throwable t) {
        LOG.error(message, t);
    }
}
