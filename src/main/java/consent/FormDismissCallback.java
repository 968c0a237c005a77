/*
 * Passes the consent form's dismissal and its FormError straight to the ConsentManager it was
 * built with; both fields are public and fixed at construction.
 */
package consent;

import consentsdk.FormError;
import consentsdk.OnConsentFormDismissedListener;

import privacy.ConsentManager;

/**
 * Tells the manager the consent form closed; a form shown on load may have changed the consent.
 */
public final class FormDismissCallback implements OnConsentFormDismissedListener {
    public final ConsentManager manager;
    public final boolean showOnLoad;

    public FormDismissCallback(ConsentManager manager, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onFormDismissed(FormError error) {
        manager.onFormDismissed(error);
    }
}
