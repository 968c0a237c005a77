// Stand-in for Firebase Installations (obfuscated firebase.installations.InstallationsApi): offline,
// the installation id is made on the device and kept in its preferences.
package firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class InstallationsApi {
    private final SharedPreferences preferences;

    public InstallationsApi(Context context) {
        this.preferences = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE);
    }

    /** The installation id, made once. */
    public synchronized String getId() {
        String id = preferences.getString("fid", null);
        if (id == null) {
            // Answers at once with a UUID, while Firebase answers through a Task with a
            // 22-character id.
            id = UUID.randomUUID().toString();
            preferences.edit().putString("fid", id).apply();
        }
        return id;
    }
}
