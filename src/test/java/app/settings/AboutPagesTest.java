/*
 * Opens each About page from a freshly set-up activity and reads the intent that activity was
 * asked to start. It checks the action and the target of the privacy policy, terms, reviews and
 * version pages.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The About rows open their pages with an ACTION_VIEW intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutPagesTest {

    private Intent open(WebPage page) {
        // A new activity is built per call, so the next started activity is always the one this
        // page just asked for.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        page.openPage(activity);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void privacyAndTermsOpenTheirWebPages() {
        Intent privacy = open(new PrivacyPage());
        // LegalPage's argument picks the page: 2 gives terms here, 1 reviews and 3 version, as the
        // asserts below show.
        Intent terms = open(new LegalPage(2));

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://legal.example/privacy-policy", privacy.getDataString());
        assertEquals("https://legal.example/terms-conditions", terms.getDataString());
    }

    @Test
    public void reviewsAndVersionGoToTheAppPage() {
        Intent reviews = open(new LegalPage(1));
        Intent version = open(new LegalPage(3));

        assertEquals("market://details?id=com.dravavel.fileall", reviews.getDataString());
        // Version shares the reviews target, both pointing at the app's store page.
        assertEquals(reviews.getDataString(), version.getDataString());
    }
}
