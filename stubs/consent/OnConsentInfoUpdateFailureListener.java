// Stand-in for the UMP consent SDK's ConsentInformation.OnConsentInfoUpdateFailureListener.
package consent;

import consentsdk.FormError;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
