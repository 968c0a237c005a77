// Stand-in for an SDK-internal string helper (obfuscated internal.measurement.c4_2) that callers use
// to join message parts.
package com.google.android.gms.internal.measurement;

public final class c4_2 {
    private c4_2() {
    }

    public static String h(String first, String second) {
        return first + second;
    }

    public static String i(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String o(String text, int value) {
        return text + value;
    }
}
