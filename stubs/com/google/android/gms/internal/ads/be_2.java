// Stand-in for the ads SDK's timed event (obfuscated internal.ads.be_2): its name.
package com.google.android.gms.internal.ads;

public final class be_2 {
    public final String name;

    public be_2(String name) {
        this.name = name;
    }
}
