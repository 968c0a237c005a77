// Stand-in for the Google Mobile Ads SDK's logging helper (obfuscated internal.ads.lr).
package com.google.android.gms.internal.ads;

public final class lr {
    public static final bi0 a = new bi0("Ads");

    private lr() {
    }

    /** Logs a debug message. */
    public static void b(String message) {
        a.warn(message);
    }

    /** Logs an informational message. */
    public static void c(String message) {
        a.warn(message);
    }

    /** Logs a warning. */
    public static void e(String message) {
        a.warn(message);
    }

    /** Logs an error with its cause. */
    public static void f(String message, Throwable t) {
        a.error(message, t);
    }
}
