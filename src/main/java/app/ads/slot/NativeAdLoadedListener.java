/*
 * Load callback for a native ad, built for each preload together with its manager, config and
 * kind.
 */
package app.ads.slot;

import adload.PreloadedAd;

import app.ads.SimpleAdConfig;
import app.ads.content.NativeContent;

import hd.c_2;

/**
 * Takes a native ad loaded for a preload's config: the ad becomes the preload's content under its
 * request key, then the manager is told.
 */
public final class NativeAdLoadedListener implements c_2.OnNativeAdLoadedListener {
    public final Observable manager;
    public final PreloadedAd slot;
    public final SimpleAdConfig config;
    public final int kind;

    public NativeAdLoadedListener(Observable manager, PreloadedAd slot, SimpleAdConfig config, int kind) {
        this.manager = manager;
        this.slot = slot;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(c_2 nativeAd) {
        // The content goes in first, so that when the manager hears of the load, the preload
        // already holds the ad, or has freed it if hidden or released.
        slot.setContent(new NativeContent(slot.request.key, nativeAd));
        manager.onLoaded(slot);
    }
}
