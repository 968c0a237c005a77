package app.datastore;

import androidx.datastore.preferences.protobuf.b2_2;
import androidx.datastore.preferences.protobuf.d2_2;
import androidx.datastore.preferences.protobuf.f2_2;
import androidx.datastore.preferences.protobuf.o0_2;

public abstract class PreferencesProtoSchema {

    public static final o0_2 schema;

    static {
        b2_2 fieldKind = f2_2.C;
        d2_2 fieldShape = f2_2.MESSAGE;
        PreferenceSetDefaults defaultInstance =
                PreferenceSetDefaults.getDefaultInstance();
        schema = new o0_2(fieldKind, fieldShape, defaultInstance);
    }
}
