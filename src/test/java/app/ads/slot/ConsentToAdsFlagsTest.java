/*
 * Checks how AdsConfigEvent values posted to the store's canRequestAds bus set the manager's
 * loadSequentially, limited, initStarted and ready flags. post drains the main looper after each
 * event, so the manager has handled the event before the asserts run.
 */
package app.ads.slot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import adevent.AdsConfigEvent;
import ads.AdLoaderBuilder;
import com.dravavel.suite.event.EventBus;
import shared.SharedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The consent outcome posted to the shared store sets the ads manager's flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentToAdsFlagsTest {

    /**
     * Each test gets a fresh store and manager, since JUnit builds a new instance for every test
     * method.
     */
    private final SharedStore store = new SharedStore();
    private final AdLoaderBuilder manager =
            new AdLoaderBuilder((Application) RuntimeEnvironment.getApplication(), store);

    private void post(EventBus bus, Object event) {
        EventBus.post(bus, event);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstConfigEnablesLoadingAndStartsTheSdk() {
        post(store.canRequestAds, new AdsConfigEvent(true, true, false));

        assertTrue(manager.loadSequentially);
        assertTrue(manager.limited);
        assertTrue(manager.initStarted);
        assertTrue(manager.ready);
    }

    @Test
    public void inStrictModeLimitedFollowsEnabled() {
        // With the third argument true, limited is the opposite of the first: (true, true, true)
        // gives false, and (false, false, true) gives true.
        post(store.canRequestAds, new AdsConfigEvent(true, true, true));
        assertFalse(manager.limited);

        post(store.canRequestAds, new AdsConfigEvent(false, false, true));
        assertFalse(manager.loadSequentially);
        assertTrue(manager.limited);
    }

    @Test
    public void aDisabledConfigForcesLimitedAds() {
        // With all three arguments false, loadSequentially is false and limited is true.
        post(store.canRequestAds, new AdsConfigEvent(false, false, false));

        assertFalse(manager.loadSequentially);
        assertTrue(manager.limited);
    }
}
