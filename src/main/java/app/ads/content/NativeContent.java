/*
 * AdContent holding a native ad whose destroy step calls the ad's destroy, which release runs at
 * most once.
 */
package app.ads.content;

import hd.c_2;

import refs.IdRef;

/**
 * A loaded native ad, bound into a layout by NativeAdHolder.
 */
public final class NativeContent extends AdContent {
    public final c_2 nativeAd;

    public NativeContent(IdRef key, c_2 nativeAd) {
        super(key);
        this.nativeAd = nativeAd;
    }

    @Override
    protected void destroy() {
        nativeAd.destroy();
    }
}
