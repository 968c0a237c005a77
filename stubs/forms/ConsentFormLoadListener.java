// Stand-in for the UMP consent SDK's UserMessagingPlatform.OnConsentFormLoadSuccessListener.
package forms;

import consentsdk.ConsentForm;

public interface ConsentFormLoadListener {
    void onConsentFormLoaded(ConsentForm consentForm);
}
