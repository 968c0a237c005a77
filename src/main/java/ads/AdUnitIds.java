/*
 * Four unit references in pairs: the interstitial pair serves the primary placement and the
 * rewarded pair the secondary one. Each pair has a primary unit and a secondary unit.
 */
package ads;

import refs.AdUnitRef;

/**
 * AdMob unit ids.
 */
public abstract class AdUnitIds {

    public static final AdUnitRef interstitialPrimaryId = new AdUnitRef(110, 0, "YOUR_AD_UNIT_ID_1");
    public static final AdUnitRef interstitialSecondaryId = new AdUnitRef(111, 1, "YOUR_AD_UNIT_ID_2");

    public static final AdUnitRef rewardedPrimaryId = new AdUnitRef(210, 0, "YOUR_AD_UNIT_ID_3");
    public static final AdUnitRef rewardedSecondaryId = new AdUnitRef(211, 1, "YOUR_AD_UNIT_ID_4");
}
