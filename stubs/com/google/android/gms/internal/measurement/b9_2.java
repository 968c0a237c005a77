// Stand-in for the measurement SDK's engagement flags (obfuscated internal.measurement.b9_2).
package com.google.android.gms.internal.measurement;

public class b9_2 {
    public final boolean screenEngagement;

    public b9_2(boolean screenEngagement) {
        this.screenEngagement = screenEngagement;
    }
}
