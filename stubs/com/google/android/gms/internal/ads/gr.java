// Stand-in for the Google Mobile Ads SDK's background executors (obfuscated internal.ads.gr).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class gr {
    public static final Executor b = Executors.newSingleThreadExecutor();

    private gr() {
    }
}
