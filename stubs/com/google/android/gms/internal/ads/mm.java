// Stand-in for the Google Mobile Ads SDK's NativeAd implementation (obfuscated internal.ads.mm).
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class mm extends hd.c_2 {
    public final lh_2 a;
    public final lm c;
    public boolean destroyed;

    public mm(lh_2 delegate, lm icon) {
        this.a = delegate;
        this.c = icon;
    }

    /** The placeholder native ad the offline stand-in hands back for a unit. */
    public static mm placeholder(String unitId) {
        lh_2.Media media = new lh_2.Media(false, new ColorDrawable(Color.LTGRAY));
        lh_2 delegate = new lh_2("Test ad", "Placeholder for " + unitId, "Open", null, null,
                "FileAll", -1.0, media);
        return new mm(delegate, new lm(new ColorDrawable(Color.GRAY)));
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
