// Stand-in for the UMP consent SDK's ConsentForm.OnConsentFormDismissedListener.
package consentsdk;

public interface OnConsentFormDismissedListener {
    /** error is null when the form closed normally. */
    void onFormDismissed(FormError error);
}
