// Stand-in for the UMP consent SDK's ConsentInformation (zzj): the stored status and whether an
// update has run, as the SDK answers them.
package consent;

import android.content.Context;

public final class ConsentInformationImpl {
    public final Object lock = new Object();
    public final ConsentStore store;
    public final ConsentBackend backend;
    public boolean updateRequested;
    /** Set once a consent info update has finished. */
    public boolean ready;

    public ConsentInformationImpl(Context context) {
        this.store = new ConsentStore(context);
        this.backend = new ConsentBackend(store, this);
    }

    public int getConsentStatus() {
        return store.preferences.getInt("consent_status", ConsentAnswer.UNKNOWN);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentAnswer.NOT_REQUIRED || status == ConsentAnswer.OBTAINED;
    }

    public boolean isConsentFormAvailable() {
        return store.preferences.getBoolean("form_available", false);
    }

    public boolean personalizedAllowed() {
        return store.preferences.getBoolean("personalized", false);
    }
}
