// Stand-in for the UMP consent SDK's stored state: the consent status and flags in its preferences.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.preferences = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
    }

    public void save(ConsentAnswer answer) {
        preferences.edit()
                .putInt("consent_status", answer.status)
                .putBoolean("form_available", answer.formAvailable)
                .putBoolean("personalized", answer.personalized)
                .apply();
    }
}
