// Stand-in for DataStore 1.1's DataStoreImpl as the copied preferences delegate
// (app.datastore.PreferencesDelegate) names it: the served DataStore 1.0 preferences store over the
// storage's file, with the listed migrations and scope (no corruption handler, as NoOp).
package store;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import preferences.PreferenceStorage;

public final class SingleProcessDataStore implements DataStore<Preferences> {
    private final DataStore<Preferences> store;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SingleProcessDataStore(PreferenceStorage storage, List<MigrationList> initTasks, Object corruptionHandler, CoroutineScope scope) {
        List<DataMigration<Preferences>> migrations = new ArrayList<>();
        for (MigrationList task : initTasks) {
            migrations.addAll((List) task.migrations);
        }
        // corruptionHandler is ignored, so with null the factory's no-op handler makes a corrupt
        // file's read throw.
        this.store = PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, storage.produceFile);
    }

    @Override
    public Flow<Preferences> getData() {
        return store.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform, Continuation<? super Preferences> continuation) {
        return store.updateData(transform, continuation);
    }
}
