// Stand-in for DataStore 1.1's OkioStorage as the copied preferences delegate
// (app.datastore.PreferencesDelegate) names it: where the store's file is (produceFile).
package preferences;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class PreferenceStorage {
    public final Function0<File> produceFile;
    public final int kind;

    public PreferenceStorage(Function0<File> produceFile, int kind) {
        this.produceFile = produceFile;
        this.kind = kind;
    }
}
