/*
 * Inflates the medium native layout, binds an ad built from the given rating, price and store, and
 * checks which of the rating, price, store and advertiser views stay visible. bind keeps the ad in
 * a field, so a test can check that the ad view holds that same object.
 */
package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import ads.AdPlacements;
import app.ads.content.NativeContent;
import com.dravavel.fileall.R;
import com.google.android.gms.internal.ads.lh_2;
import com.google.android.gms.internal.ads.mm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A native ad is bound into its layout showing one of rating, price and store, in that order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdHolderTest {

    private mm ad;

    private NativeAdHolder bind(double rating, String price, String store) {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.ad_g_native_medium, null);
        NativeAdHolder holder = new NativeAdHolder(view);
        // Only store, price and rating vary between tests; the other texts are fixed, which is why
        // the headline check reads "Headline".
        ad = new mm(new lh_2("Headline", "Body", "Open", store, price, "Advertiser", rating,
                new lh_2.Media(false, null)), null);
        holder.populate(new NativeContent(AdPlacements.primaryPlacement, ad));
        return holder;
    }

    @Test
    public void aRatingOfAtLeast42IsShownAlone() {
        // 4.5 clears the threshold, so the rating alone is shown even though a price and a store
        // are present, and the advertiser line is hidden.
        NativeAdHolder holder = bind(4.5, "$1", "Play");

        assertEquals(View.VISIBLE, holder.starRatingView.getVisibility());
        assertEquals(View.GONE, holder.priceView.getVisibility());
        assertEquals(View.GONE, holder.storeView.getVisibility());
        assertEquals(View.GONE, holder.advertiserView.getVisibility());
        assertSame(ad, holder.nativeAdView.nativeAd);
    }

    @Test
    public void belowTheThresholdThePriceWinsOverTheStore() {
        // 4.1 falls below the threshold, so the price is shown and the store stays hidden.
        NativeAdHolder holder = bind(4.1, "$1", "Play");

        assertEquals(View.GONE, holder.starRatingView.getVisibility());
        assertEquals(View.VISIBLE, holder.priceView.getVisibility());
        assertEquals(View.GONE, holder.storeView.getVisibility());
    }

    @Test
    public void withNoneOfThemTheAdvertiserStaysAndAMissingIconIsHidden() {
        // A rating of -1, a null price and an empty store count as absent, which leaves the
        // advertiser visible.
        NativeAdHolder holder = bind(-1.0, null, "");

        assertEquals(View.VISIBLE, holder.advertiserView.getVisibility());
        assertEquals(View.GONE, holder.storeView.getVisibility());
        assertEquals(View.GONE, holder.iconView.getVisibility());
        assertEquals("Headline", holder.headlineView.getText().toString());
    }
}
