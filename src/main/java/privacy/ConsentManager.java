/*
 * Turns consent information into events on the shared store: update posts the ads config, and
 * onFormDismissed posts the enabled and limited changes. onInfoUpdated publishes first, then loads
 * the form with a ConsentFormAction that points back here. consentInformation must be set before
 * any of these run, since each reads it without a null check.
 */
package privacy;

import android.app.Activity;

import adevent.AdsConfigEvent;
import adevent.EnabledChangedEvent;
import adevent.LimitedChangedEvent;

import app.player3.ConsentFormAction;

import com.dravavel.suite.event.EventBus;

import consent.ConsentInformationImpl;
import consentsdk.ConsentForm;
import consentsdk.FormError;

import shared.SharedStore;

/**
 * Runs the consent flow for the activity and hands its outcome to the ads manager through the
 * shared store: the full config after each consent info update, the changes after the form.
 */
public final class ConsentManager {
    public final Activity activity;
    public final SharedStore store;
    public ConsentInformationImpl consentInformation;
    public ConsentForm consentForm;
    /**
     * The last failure, or null; every update or dismissal overwrites it.
     */
    public FormError lastError;

    public ConsentManager(Activity activity, SharedStore store) {
        this.activity = activity;
        this.store = store;
    }

    /** Consent info is up to date: publishes it, then loads the form when one is available. */
    public void onInfoUpdated() {
        ConsentInformationImpl info = consentInformation;
        update(info, null);
        if (info.isConsentFormAvailable()) {
            // The form loads with the application context rather than the activity.
            ConsentForm.load(activity.getApplication(), info, new ConsentFormAction(0, this, true));
        }
    }

    /** Publishes the outcome the information holds; error is the update's failure, if any. */
    public void update(ConsentInformationImpl info, FormError error) {
        lastError = error;
        boolean enabled = info.canRequestAds();
        // Consent applies (strict) once the region asked for it, whatever the answer was.
        boolean strict = info.getConsentStatus() == consent.ConsentAnswer.REQUIRED
                || info.getConsentStatus() == consent.ConsentAnswer.OBTAINED;
        // Example: status OBTAINED with personalization allowed posts enabled from canRequestAds,
        // limited false and strict true.
        EventBus.post(store.canRequestAds, new AdsConfigEvent(enabled, !info.personalizedAllowed(), strict));
    }

    /** The form closed: the user's choice may change whether ads are allowed and limited. */
    public void onFormDismissed(FormError error) {
        // Dropping the form reference lets a later load start fresh.
        consentForm = null;
        lastError = error;
        ConsentInformationImpl info = consentInformation;
        boolean enabled = info.canRequestAds();
        EventBus.post(store.formAvailable, new EnabledChangedEvent(enabled));
        // Limited is true whenever ads are off, so a disabled state never reads as unlimited.
        EventBus.post(store.personalized, new LimitedChangedEvent(!enabled || !info.personalizedAllowed()));
    }
}
