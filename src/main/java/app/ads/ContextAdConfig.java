/*
 * Ad configuration that pairs the ad unit reference with an Android context from a
 * FragmentActivity and an f_2 tracker, all stored as public final fields.
 */
package app.ads;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import refs.AdUnitRef;

import range.Checks;

import tc.f_2;

public final class ContextAdConfig extends AdConfig {
    public final Context context;
    public final f_2 tracker;

    public ContextAdConfig(AdUnitRef adId, FragmentActivity context, f_2 tracker) {
        super(adId);
        // The null check on adId runs only after the superclass constructor has already stored the
        // reference.
        Checks.checkParameterNotNull(adId, "adId");
        this.context = context;
        this.tracker = tracker;
    }
}
