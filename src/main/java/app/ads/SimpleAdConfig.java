/*
 * Ad configuration that carries only the ad unit reference, with no context.
 */
package app.ads;

import refs.AdUnitRef;

import range.Checks;

public final class SimpleAdConfig extends AdConfig {
    public SimpleAdConfig(AdUnitRef adId) {
        super(adId);
        Checks.checkParameterNotNull(adId, "adId");
    }
}
