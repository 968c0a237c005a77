package app.datastore;

import androidx.datastore.preferences.protobuf.y_2;

public final class PreferencesSchema extends y_2 {
    public PreferencesSchema() {
        super(PreferencesDefaults.getInstance());
    }
}
