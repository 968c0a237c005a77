/*
 * Checks how ConsentManager turns a consent result into the AdsConfigEvent posted on the store's
 * canRequestAds channel. Each test seeds the stored consent status and personalized flag, drives
 * one ConsentListener callback, idles the main looper and requires exactly one event. A success
 * with obtained consent and no personalization gives enabled, limited and strict. A failure with
 * an unknown status gives all three false and keeps the error as lastError.
 */
package privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import adevent.AdsConfigEvent;
import consent.ConsentAnswer;
import consent.ConsentInformationImpl;
import consentsdk.FormError;
import shared.SharedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The consent outcome reaches the shared store the ads manager listens to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentManagerTest {

    private final SharedStore store = new SharedStore();
    private final List<Object> posted = new ArrayList<>();

    private ConsentManager manager(int storedStatus, boolean personalized) {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Subscribed with no owner, so the subscription lasts the whole test.
        store.canRequestAds.subscribe(null, posted::add);
        ConsentManager manager = new ConsentManager(activity, store);
        // Replaced with a fresh implementation for this activity so its preferences can be seeded
        // directly.
        manager.consentInformation = new ConsentInformationImpl(activity);
        manager.consentInformation.store.preferences.edit()
                .putInt("consent_status", storedStatus).putBoolean("personalized", personalized).commit();
        return manager;
    }

    private AdsConfigEvent outcome() {
        // Idling runs anything posted to the main looper before the events are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.size());
        return (AdsConfigEvent) posted.get(0);
    }

    @Test
    public void obtainedConsentWithoutPersonalizationAllowsLimitedAdsStrictly() {
        ConsentManager manager = manager(ConsentAnswer.OBTAINED, false);
        new ConsentListener(manager).onConsentInfoUpdateSuccess();

        AdsConfigEvent event = outcome();
        assertTrue(event.enabled);
        assertTrue(event.limited);
        assertTrue(event.strict);
    }

    @Test
    public void aFailedUpdatePublishesWhatTheStoredStatusAllows() {
        ConsentManager manager = manager(ConsentAnswer.UNKNOWN, true);
        FormError error = new FormError(2, "offline");
        new ConsentListener(manager).onConsentInfoUpdateFailure(error);

        AdsConfigEvent event = outcome();
        assertFalse(event.enabled);
        assertFalse(event.limited);
        assertFalse(event.strict);
        // assertSame checks that the failure's own error instance is kept, not a copy.
        assertSame(error, manager.lastError);
    }
}
