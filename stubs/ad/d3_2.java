// Stand-in for the Google Mobile Ads SDK's request parcel (obfuscated ad.d3_2): the request with
// the package it is sent for.
package ad;

import android.content.Context;

public final class d3_2 {
    public final String packageName;
    public final c2_2 request;

    private d3_2(String packageName, c2_2 request) {
        this.packageName = packageName;
        this.request = request;
    }

    public static d3_2 a(Context context, c2_2 request) {
        return new d3_2(context.getPackageName(), request);
    }
}
