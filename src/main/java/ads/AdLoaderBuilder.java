/*
 * Builds the LoaderConfig for an ad placement. Each of the two known placements gets a
 * SimpleAdConfig for its secondary unit and a ContextAdConfig for its primary unit. The
 * ContextAdConfig is sized by Observable's adaptive banner size for the host. The two entries are
 * then shuffled. Any other placement gets the config back with nothing added here.
 */
package ads;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.ads.ContextAdConfig;
import app.ads.SimpleAdConfig;
import app.ads.SizeLimit;
import app.ads.slot.Observable;

import java.util.Collections;
import java.util.List;

import loader.LoaderConfig;

import range.Checks;

import refs.IdRef;

import shared.SharedStore;

public final class AdLoaderBuilder extends Observable {

    public AdLoaderBuilder(Application application, SharedStore umpEvents) {
        super(application, umpEvents);
        Checks.checkParameter(umpEvents, "umpEvents");
    }

    /** Builds the loader for a placement with its two ad units in random order. */
    public final LoaderConfig buildLoader(FragmentActivity host, IdRef placement, SizeLimit extra) {
        // Only extra is checked here; host and placement go on unchecked.
        Checks.checkParameter(extra, "extra");

        LoaderConfig config = new LoaderConfig(placement);

        // The primary placement uses the interstitial unit pair; the secondary placement below
        // uses the rewarded pair.
        if (Checks.areEqual(placement, AdPlacements.primaryPlacement)) {
            SimpleAdConfig simpleConfig = new SimpleAdConfig(AdUnitIds.interstitialSecondaryId);
            ((List<SimpleAdConfig>) config.entries).add(simpleConfig);
            ContextAdConfig contextConfig = new ContextAdConfig(AdUnitIds.interstitialPrimaryId, host,
                    (Observable.getAdaptiveBannerSize(this, host, extra)));
            ((List<ContextAdConfig>) config.entries).add(contextConfig);
            // The shuffle runs after both adds, so each of the two load orders is picked with
            // probability 1/2.
            Collections.shuffle((List) config.entries);
        } else if (Checks.areEqual(placement, AdPlacements.secondaryPlacement)) {
            SimpleAdConfig simpleConfig = new SimpleAdConfig(AdUnitIds.rewardedSecondaryId);
            ((List<SimpleAdConfig>) config.entries).add(simpleConfig);
            ContextAdConfig contextConfig = new ContextAdConfig(AdUnitIds.rewardedPrimaryId, host,
                    (Observable.getAdaptiveBannerSize(this, host, extra)));
            ((List<ContextAdConfig>) config.entries).add(contextConfig);
            Collections.shuffle((List) config.entries);
        }
        return config;
    }
}
