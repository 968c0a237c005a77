// Stand-in for the UMP consent SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener.
package consent;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
