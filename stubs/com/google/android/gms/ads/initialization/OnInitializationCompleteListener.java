// Stand-in for the Google Mobile Ads SDK's initialisation callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /**
     * Takes no InitializationStatus argument, unlike the SDK's callback.
     */
    void onInitializationComplete();
}
