/*
 * Forwards both outcomes of a consent info update to one ConsentManager.
 */
package privacy;

import consent.OnConsentInfoUpdateFailureListener;
import consent.OnConsentInfoUpdateSuccessListener;

import consentsdk.FormError;

/**
 * Hears the consent info update for the manager: on success the manager publishes and loads the
 * form; on failure it publishes what the stored consent allows.
 */
public final class ConsentListener implements OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener {
    public final ConsentManager manager;

    public ConsentListener(ConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        manager.onInfoUpdated();
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // A failure still publishes an outcome: it uses the manager's current consentInformation
        // and passes the error along to be stored.
        manager.update(manager.consentInformation, error);
    }
}
