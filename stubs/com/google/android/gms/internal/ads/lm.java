// Stand-in for the Google Mobile Ads SDK's native ad image (obfuscated internal.ads.lm).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class lm {
    public final Drawable b;

    public lm(Drawable drawable) {
        this.b = drawable;
    }
}
