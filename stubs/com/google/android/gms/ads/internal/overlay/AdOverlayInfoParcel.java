// Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel: what an ad overlay shows.
package com.google.android.gms.ads.internal.overlay;

import admanager.OverlayOptions;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.s50;

/**
 * Unlike the SDK's class, which is a parcelable passed to the overlay activity through an Intent,
 * this stub is a plain field holder that cannot be parcelled.
 */
public class AdOverlayInfoParcel {
    public final s50 listener;
    public final au webView;
    public final int orientation;
    public final nr clickHandler;
    public final String responseText;
    public final OverlayOptions options;
    public final String secondaryText;
    public final String primaryText;
    public final String adUnitId;
    public final g10 callback;
    public final mf0 extra;

    public AdOverlayInfoParcel(s50 listener, au webView, int orientation, nr clickHandler, String responseText,
            OverlayOptions options, String secondaryText, String primaryText, String adUnitId, g10 callback, mf0 extra) {
        this.listener = listener;
        this.webView = webView;
        this.orientation = orientation;
        this.clickHandler = clickHandler;
        this.responseText = responseText;
        this.options = options;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.extra = extra;
    }
}
