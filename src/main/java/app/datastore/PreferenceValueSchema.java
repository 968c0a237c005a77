package app.datastore;

import androidx.datastore.preferences.protobuf.y_2;

public final class PreferenceValueSchema extends y_2 {
    public PreferenceValueSchema() {
        super(PreferenceValueDefaults.getInstance());
    }
}
