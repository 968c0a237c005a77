/*
 * Drives an AdLoaderBuilder under Robolectric for the secondary placement, with chosen ad unit ids
 * put in MobileAds.noFillUnitIds, and checks what the preloaded ad and the manager's loadedAds map
 * hold afterwards. loadWith builds the manager, lets it take the consent event, builds the loader
 * config, marks the first failing entries and then loads, storing config and ad in fields for the
 * test to read. The @After hook empties the no-fill set; it is a static field, so without the hook
 * it would carry into the next test.
 */
package app.ads.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import adevent.AdsConfigEvent;
import adload.PreloadedAd;
import ads.AdLoaderBuilder;
import ads.AdPlacements;
import app.ads.AdConfig;
import app.ads.ContextAdConfig;
import app.ads.SizeLimit;
import app.ads.content.AdContent;
import app.ads.content.BannerContent;
import com.dravavel.suite.event.EventBus;
import com.google.android.gms.ads.MobileAds;
import loader.LoaderConfig;
import shared.SharedStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A slot tries its placement's configs in turn; when the last one fails it is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSlotFallbackTest {

    @After
    public void fillAgain() {
        MobileAds.noFillUnitIds.clear();
    }

    /**
     * Set by each loadWith call and read by the test after it returns; each test calls loadWith
     * once, so these are that run's config and ad.
     */
    private LoaderConfig config;
    private PreloadedAd ad;

    private AdLoaderBuilder loadWith(int failing) {
        return loadWith(failing, false);
    }

    private AdLoaderBuilder loadWith(int failing, boolean bannerFirst) {
        SharedStore store = new SharedStore();
        AdLoaderBuilder manager = new AdLoaderBuilder((Application) RuntimeEnvironment.getApplication(), store);
        // The main looper is idled after the post so anything the post queued on it runs before
        // buildLoader reads the store.
        EventBus.post(store.canRequestAds, new AdsConfigEvent(true, false, false));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        config = manager.buildLoader(host, AdPlacements.secondaryPlacement, SizeLimit.UNSPECIFIED);
        // With bannerFirst, a first entry that is not a ContextAdConfig is moved to the end, e.g.
        // [X, C] becomes [C, X]; only one entry is moved.
        if (bannerFirst && !(config.entries.get(0) instanceof ContextAdConfig)) {
            config.entries.add(config.entries.remove(0));
        }
        // Marks unit ids as no-fill in list order before loading: failing 1 fails the first
        // config, failing 2 the first two.
        for (int i = 0; i < failing; i++) {
            MobileAds.noFillUnitIds.add(((AdConfig) config.entries.get(i)).adInfo.unitId);
        }
        // The ad goes into loadedAds under config.key before load, so a test can see load take it
        // out again.
        ad = new PreloadedAd(config);
        manager.loadedAds.put(config.key, ad);
        manager.load(ad);
        return manager;
    }

    @Test
    public void aFailedConfigFallsBackToTheNext() {
        AdLoaderBuilder manager = loadWith(1);

        AdContent content = ad.contentData.getValue();
        assertTrue(content != null && !content.released);
        // The list is empty once the second config fills, and in the banner test one entry is left
        // after the first fills, so each config tried leaves the list.
        assertTrue(config.entries.isEmpty());
        assertEquals(ad, manager.loadedAds.get(AdPlacements.secondaryPlacement));
        assertFalse(ad.released);
    }

    @Test
    public void aFilledBannerWhoseRefreshFailsKeepsItsPreloadAndTheNextConfig() {
        // No config fails and the banner config comes first, so the banner fills; after the
        // listener call below, the shown content, the remaining entry and the slot must all stay.
        AdLoaderBuilder manager = loadWith(0, true);
        BannerContent banner = (BannerContent) ad.contentData.getValue();

        banner.view.listener.b(tc.j_2.noFill());

        assertEquals(1, config.entries.size());
        assertSame(banner, ad.contentData.getValue());
        assertEquals(ad, manager.loadedAds.get(AdPlacements.secondaryPlacement));
        assertFalse(ad.released);
    }

    @Test
    public void theSlotIsRemovedWhenNoConfigIsLeft() {
        // Both configs fail: the content stays null, the slot leaves loadedAds and the ad is
        // released.
        AdLoaderBuilder manager = loadWith(2);

        assertNull(ad.contentData.getValue());
        assertFalse(manager.loadedAds.containsKey(AdPlacements.secondaryPlacement));
        assertTrue(ad.released);
    }
}
