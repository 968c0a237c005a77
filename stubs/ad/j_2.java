// Stand-in for the Google Mobile Ads SDK's "new ad loader builder" client call (obfuscated ad.j_2).
package ad;

import android.content.Context;
import android.support.v4.media.t_2;

import com.google.android.gms.internal.ads.ok;

public final class j_2 {
    public final t_2 broker;
    public final Context context;
    public final String unitId;
    public final ok adapterCreator;

    public j_2(t_2 broker, Context context, String unitId, ok adapterCreator) {
        this.broker = broker;
        this.context = context;
        this.unitId = unitId;
        this.adapterCreator = adapterCreator;
    }

    /** Runs the call; there is only the local path here, whatever remote asks. */
    public Object d(Context context, boolean remote) {
        return broker.newAdLoaderBuilder(context, unitId, adapterCreator);
    }
}
