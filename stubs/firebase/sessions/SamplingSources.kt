// Stand-in for Firebase Sessions' settings providers (LocalOverrideSettings, RemoteSettings and its
// cache): the local one reads the manifest's meta-data; the remote one has no settings server
// offline, so it answers what its cache holds.
package firebase.sessions

import android.content.Context
import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import firebase.installations.InstallationsApi
import firebase.sessions.model.AppInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal interface SamplingSource {
    val samplingRate: Double?

    suspend fun updateSettings()
}

internal class LocalSource(private val context: Context) : SamplingSource {
    override var samplingRate: Double? = read()
        private set

    private fun read(): Double? {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return if (metaData != null && metaData.containsKey(SAMPLING_RATE)) metaData.getDouble(SAMPLING_RATE) else null
    }

    override suspend fun updateSettings() {
        samplingRate = read()
    }

    private companion object {
        const val SAMPLING_RATE = "firebase_sessions_sampling_rate"
    }
}

internal class RemoteSettingsCache(val appInfo: AppInfo, val blockingContext: CoroutineContext) {
    /**
     * Only RemoteSource fills this value, from the data store, and nothing here writes to that
     * store, while the Firebase settings cache saves what it fetches.
     */
    @Volatile
    var samplingRate: Double? = null
}

internal class RemoteSource(
    private val backgroundContext: CoroutineContext,
    private val installationsApi: InstallationsApi,
    private val appInfo: AppInfo,
    private val cache: RemoteSettingsCache,
    private val dataStore: DataStore<Preferences>,
) : SamplingSource {
    override val samplingRate: Double?
        get() = cache.samplingRate

    /** Loads the settings last stored for this installation; nothing is fetched offline. */
    override suspend fun updateSettings() {
        withContext(backgroundContext) {
            // The id is read but not used, because the server fetch that Firebase makes with it
            // does not happen here.
            installationsApi.getId()
            cache.samplingRate = dataStore.data.first()[SAMPLING_RATE]
        }
    }

    private companion object {
        val SAMPLING_RATE = doublePreferencesKey("sampling_rate")
    }
}
