/*
 * Starts the whole app with a fixed ConsentBackend answer and reads the ads manager's flags. With
 * no consent required, ads load sequentially, unlimited and ready, and no dialog appears. With
 * consent required, the form dialog shows while ads stay limited and not loading. Choosing
 * obtained consent then starts loading, keeps ads limited and clears the form.
 */
package privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ads.AdLoaderBuilder;
import com.dravavel.fileall.Host;
import com.dravavel.fileall.MainActivity;
import consent.ConsentAnswer;
import consent.ConsentBackend;
import core.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The consent asked for as the app starts decides whether and how the ads manager loads ads. */
@RunWith(RobolectricTestRunner.class)
public class ConsentOnStartTest {

    private AdLoaderBuilder ads;

    @Before
    public void adsNotYetAllowed() {
        // The app-wide ads manager from storageModule is shared between tests, so its flags are
        // reset before each one.
        ads = (AdLoaderBuilder) App.get().storageModule.getValue();
        ads.loadSequentially = false;
        ads.limited = false;
    }

    @After
    public void plainAnswer() {
        // ConsentBackend.answer is static, so it is restored after each test for the ones that
        // follow.
        ConsentBackend.answer = ConsentAnswer.notRequired();
    }

    @Test
    public void whereConsentIsNotRequiredAdsLoadPersonalizedWithoutAForm() {
        ConsentBackend.answer = ConsentAnswer.notRequired();
        Host.start();

        assertTrue(ads.loadSequentially);
        assertFalse(ads.limited);
        assertTrue(ads.ready);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRequiredConsentShowsTheFormAndTheChoiceReachesTheAds() {
        ConsentBackend.answer = new ConsentAnswer(ConsentAnswer.REQUIRED, true, false, null);
        MainActivity main = Host.start();

        assertFalse(ads.loadSequentially);
        assertTrue(ads.limited);
        ConsentManager consent = (ConsentManager) main.getConsentManager().getValue();
        assertTrue(consent.consentForm.dialog.isShowing());

        consent.consentForm.choose(ConsentAnswer.OBTAINED);
        // Settling lets the choice reach the ads manager before its flags are read.
        Host.settle();
        assertTrue(ads.loadSequentially);
        assertTrue(ads.limited);
        assertNull(consent.consentForm);
    }
}
