// Stand-in for the measurement SDK's flag supplier (obfuscated internal.measurement.c9_2): B hands
// out the current flags; offline they are the defaults.
package com.google.android.gms.internal.measurement;

public final class c9_2 {
    public static final c9_2 B = new c9_2();

    public Object get() {
        return new b9_2(false);
    }
}
