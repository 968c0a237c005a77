/*
 * Abstract base for ad configurations, holding the ad unit reference passed in by subclasses.
 */
package app.ads;

import refs.AdUnitRef;

public abstract class AdConfig {
    public final AdUnitRef adInfo;

    public AdConfig(AdUnitRef adId) {
        adInfo = adId;
    }
}
