package app.ads;

import keys.AdId;
import keys.PreferenceKey;

/**
 * Base ad configuration; the ad id is kept as a preference key.
 */
public abstract class AdConfig {
    public final PreferenceKey adInfo;

    public AdConfig(AdId adId) {
        adInfo = adId;
    }
}
