/*
 * Protobuf-lite builder for PreferencesProto.StringSet messages, seeded with that type's default
 * instance.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class PreferenceValueSchema extends GeneratedMessageLite.Builder {
    public PreferenceValueSchema() {
        super(PreferencesProto.StringSet.getDefaultInstance());
    }
}
