// Stand-in for the Google Mobile Ads SDK's NativeAdView: holds the registered asset views and the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import hd.c_2;

public final class NativeAdView extends FrameLayout {
    public final Map<String, View> assetViews = new HashMap<>();
    public c_2 nativeAd;

    public NativeAdView(Context context) {
        this(context, null);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { assetViews.put("headline", view); }

    public void setMediaView(MediaView view) { assetViews.put("media", view); }

    public void setBodyView(View view) { assetViews.put("body", view); }

    public void setCallToActionView(View view) { assetViews.put("callToAction", view); }

    public void setStoreView(View view) { assetViews.put("store", view); }

    public void setPriceView(View view) { assetViews.put("price", view); }

    public void setAdvertiserView(View view) { assetViews.put("advertiser", view); }

    public void setIconView(View view) { assetViews.put("icon", view); }

    public void setStarRatingView(View view) { assetViews.put("starRating", view); }

    public void setNativeAd(c_2 ad) {
        // Only stored here, while the SDK's NativeAdView also registers the ad with its asset
        // views for impression and click tracking.
        this.nativeAd = ad;
    }
}
