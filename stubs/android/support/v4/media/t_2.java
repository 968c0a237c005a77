// Stand-in for the Google Mobile Ads SDK's client API broker (obfuscated android.support.v4.media.t_2):
// makes the ad loader builders; offline they are local.
package android.support.v4.media;

import android.content.Context;

import ad.e0_2;

import com.google.android.gms.internal.ads.ok;

public final class t_2 {
    public e0_2 newAdLoaderBuilder(Context context, String unitId, ok adapterCreator) {
        return new e0_2(context, unitId);
    }
}
