/*
 * Builds a preferences data store the first time getValue is called and returns that same instance
 * afterwards. The first caller's application context is used to get the migration list from
 * migrationsProvider. A type-0 TaskDispatcher, with this delegate as payload, names the backing
 * file, and storage, migrations and scope are wrapped in a SingleProcessDataStore. A volatile
 * cache checked again under a lock keeps creation to one store across threads.
 */
package app.datastore;

import android.content.Context;

import java.util.List;

import reflect.PropertyInfo;

import coroutines.TaskScope;

import kotlin.collections.CollectionsKt;

import store.MigrationList;

import store.SingleProcessDataStore;

import kotlin.jvm.functions.Function1;

import range.Checks;

import exoplayer.compat.DefaultPlayerHelper;

import preferences.PreferenceDataStore;

import preferences.PreferenceStorage;

/** Lazily creates the preferences data store on first access and caches it. */
public final class PreferencesDelegate {

    public final String storeName;
    public final Function1 migrationsProvider;
    public final TaskScope scope;
    public final Object lock;
    /**
     * Null until the first getValue completes. It is volatile so that a thread taking the unlocked
     * path sees a fully built store.
     */
    public volatile PreferenceDataStore cachedDataStore;

    public PreferencesDelegate(
            String storeName, Function1 migrationsProvider, TaskScope scope) {
        Checks.checkNotNullParameter(storeName, "name");
        this.storeName = storeName;
        this.migrationsProvider = migrationsProvider;
        this.scope = scope;
        this.lock = new Object();
    }

    public final PreferenceDataStore getValue(Object obj, PropertyInfo property) {
        Context context = (Context) obj;
        Checks.checkNotNullParameter(context, "thisRef");
        Checks.checkNotNullParameter(property, "property");
        // The field is read once, so the fast path returns without locking when the store already
        // exists.
        PreferenceDataStore preferenceDataStore = this.cachedDataStore;
        if (preferenceDataStore == null) {
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have built the store
                // while this one waited; without this, two stores could be made for the same file.
                if (this.cachedDataStore == null) {
                    Context applicationContext = context.getApplicationContext();
                    Function1 migrationsProvider = this.migrationsProvider;
                    Checks.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // If the provider throws, the field stays null and the next call retries the
                    // whole build.
                    List list = (List) migrationsProvider.invoke(applicationContext);
                    TaskScope coroutineScope = this.scope;
                    TaskDispatcher taskDispatcher =
                            new TaskDispatcher(applicationContext, 0, this);
                    Checks.checkNotNullParameter(list, "migrations");
                    Checks.checkNotNullParameter(coroutineScope, "scope");
                    PreferenceStorage preferenceStorage =
                            new PreferenceStorage(taskDispatcher, 0);
                    DefaultPlayerHelper defaultPlayerHelper = new DefaultPlayerHelper();
                    List listOf =
                            CollectionsKt.listOf(new MigrationList(list, null));
                    PreferenceDataStore value = new PreferenceDataStore(
                            new SingleProcessDataStore(
                            preferenceStorage, listOf, defaultPlayerHelper, coroutineScope));
                    // Assigned only after the store is fully constructed, so the fast path never
                    // sees a partial value.
                    this.cachedDataStore = value;
                }
                preferenceDataStore = this.cachedDataStore;
                Checks.checkNotNull(preferenceDataStore);
            }
        }
        return preferenceDataStore;
    }
}
