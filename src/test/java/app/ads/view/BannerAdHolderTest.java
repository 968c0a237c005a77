/*
 * Inflates the banner container layout twice and binds one BannerContent to each holder in turn.
 * The plain View added first shows that binding clears old children. The second bind shows that
 * the banner view leaves the first container, since an Android view can have only one parent.
 */
package app.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import ads.AdPlacements;
import app.ads.content.BannerContent;
import com.dravavel.fileall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tc.g_2;

/** A banner is the only child of the row's container and moves when another row takes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdHolderTest {

    private BannerAdHolder holder() {
        return new BannerAdHolder(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.ad_banner_container, null));
    }

    @Test
    public void aBannerReplacesTheOldChildAndMovesBetweenRows() {
        BannerAdHolder first = holder();
        // A stale child that bindContent must remove.
        first.container.addView(new View(RuntimeEnvironment.getApplication()));
        BannerContent banner = new BannerContent(AdPlacements.primaryPlacement, new g_2(RuntimeEnvironment.getApplication()));

        first.bindContent(banner);
        assertEquals(1, first.container.getChildCount());
        assertSame(banner.view, first.container.getChildAt(0));

        BannerAdHolder second = holder();
        second.bindContent(banner);
        // The first container ends up empty, because the banner view itself was moved out of it.
        assertEquals(0, first.container.getChildCount());
        assertSame(second.container, banner.view.getParent());
    }
}
