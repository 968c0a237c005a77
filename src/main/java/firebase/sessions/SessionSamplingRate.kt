package firebase.sessions

import android.content.Context
import firebase.core.CoreApp
import firebase.installations.InstallationsApi
import firebase.sessions.model.EventFactory
import firebase.sessions.model.StoreNames
import kotlin.coroutines.CoroutineContext

/**
 * Provides the session sampling rate from local and remote settings.
 * Falls back to a sampling rate of 1.0 if neither holds a valid value.
 */
internal class SessionSamplingRate(
    firebaseApp: CoreApp,
    blockingContext: CoroutineContext,
    backgroundContext: CoroutineContext,
    installationsApi: InstallationsApi,
) {
    private val localSource: SamplingSource
    private val remoteSource: SamplingSource

    init {
        val appContext = firebaseApp.applicationContext
        val appInfo = EventFactory.buildAppInfo(firebaseApp)
        localSource = LocalSource(appContext)
        val settingsCache = RemoteSettingsCache(appInfo, blockingContext)
        remoteSource = RemoteSource(
            backgroundContext, installationsApi, appInfo, settingsCache,
            appContext.settingsDataStore,
        )
    }

    /**
     * Returns the local sampling rate if it is valid, otherwise the remote one.
     *
     * @return A double between 0.0 and 1.0.
     */
    fun getSamplingRate(): Double {
        // A local value takes precedence when it is in range, including 0.0. Values outside
        // 0.0..1.0, such as 1.5, are skipped, not clamped.
        val localConfig = localSource.samplingRate?.toDouble()
        if (localConfig != null && localConfig in 0.0..1.0) {
            return localConfig
        }
        val remoteConfig = remoteSource.samplingRate?.toDouble()
        if (remoteConfig != null && remoteConfig in 0.0..1.0) {
            return remoteConfig
        }
        // This is reached when both sources are null or out of range.
        return DEFAULT_SAMPLING_RATE
    }

    /** Updates the cached values of both sources for later retrieval. */
    suspend fun fetchSamplingRate() {
        // Local settings update before remote ones. If this call throws, the remote source is not
        // refreshed.
        localSource.updateSettings()
        remoteSource.updateSettings()
    }

    private companion object {
        const val DEFAULT_SAMPLING_RATE: Double = 1.0
        val Context.settingsDataStore by androidx.datastore.preferences.preferencesDataStore(StoreNames.SETTINGS)
    }
}
