/*
 * Holds one shared MapEntryLite for entries with string keys and PreferencesProto.Value message
 * values. It is built once, in the static initializer, when the class loads.
 */
package app.datastore;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class PreferencesProtoSchema {

    public static final MapEntryLite schema;

    static {
        WireFormat.FieldType fieldKind = WireFormat.FieldType.STRING;
        WireFormat.FieldType fieldShape = WireFormat.FieldType.MESSAGE;
        PreferencesProto.Value defaultInstance =
                PreferencesProto.Value.getDefaultInstance();
        schema = MapEntryLite.newDefaultInstance(fieldKind, "", fieldShape, defaultInstance);
    }
}
