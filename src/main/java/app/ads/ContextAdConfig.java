package app.ads;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import keys.AdId;

import range.Checks;

import tracking.Tracker;

/**
 * Ad configuration that also carries a context and a tracker.
 */
public final class ContextAdConfig extends AdConfig {
    public final Context context;
    public final Tracker tracker;

    public ContextAdConfig(AdId adId, FragmentActivity context, Tracker tracker) {
        super(adId);
        Checks.checkParameterNotNull(adId, "adId");
        this.context = context;
        this.tracker = tracker;
    }
}
