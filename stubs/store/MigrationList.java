// Stand-in for DataStore's DataMigrationInitializer task as the copied preferences delegate
// (app.datastore.PreferencesDelegate) names it: the migrations run before the first read.
package store;

import androidx.datastore.core.DataMigration;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class MigrationList {
    public final List<DataMigration<Object>> migrations;

    public MigrationList(List<DataMigration<Object>> migrations, Continuation<?> continuation) {
        this.migrations = migrations;
    }
}
