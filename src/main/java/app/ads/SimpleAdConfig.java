package app.ads;

import keys.AdId;

import range.Checks;

/**
 * Ad configuration that carries only the ad id.
 */
public final class SimpleAdConfig extends AdConfig {
    public SimpleAdConfig(AdId adId) {
        super(adId);
        Checks.checkParameterNotNull(adId, "adId");
    }
}
