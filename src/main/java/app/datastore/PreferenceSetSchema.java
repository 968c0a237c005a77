package app.datastore;

import androidx.datastore.preferences.protobuf.y_2;

public final class PreferenceSetSchema extends y_2 {
    public PreferenceSetSchema() {
        super(PreferenceSetDefaults.getInstance());
    }
}
