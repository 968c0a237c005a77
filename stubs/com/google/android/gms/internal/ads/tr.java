// Stand-in for the Google Mobile Ads SDK's internal ad component provider (obfuscated internal.ads.tr).
package com.google.android.gms.internal.ads;

import inject.InstanceProvider;

public class tr implements InstanceProvider {
    public final Object instance;

    public tr(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object b() {
        return instance;
    }
}
