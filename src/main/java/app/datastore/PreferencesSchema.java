/*
 * Protobuf-lite builder for PreferencesProto.PreferenceMap messages, seeded with that type's
 * default instance.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferencesSchema extends GeneratedMessageLite.Builder {
    public PreferencesSchema() {
        super(PreferencesProto.PreferenceMap.getDefaultInstance());
    }
}
