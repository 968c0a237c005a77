/*
 * Protobuf-lite builder for PreferencesProto.Value messages, seeded with that type's default
 * instance.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferenceSetSchema extends GeneratedMessageLite.Builder {
    public PreferenceSetSchema() {
        super(PreferencesProto.Value.getDefaultInstance());
    }
}
