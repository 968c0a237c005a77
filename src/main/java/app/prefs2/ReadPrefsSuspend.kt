package app.prefs2

import androidx.datastore.preferences.core.MutablePreferences as PrefsSnapshot
import androidx.datastore.preferences.core.Preferences as PrefsReceiver
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Runs [block] on a mutable copy of [receiver] and returns that copy.
 */
suspend fun readPrefs(receiver: PrefsReceiver, block: suspend PrefsSnapshot.() -> Unit): PrefsSnapshot {
    // The copy keeps entry order and is separate, so block cannot change the receiver's map.
    val snapshot = receiver.toMutablePreferences()
    return snapshot.apply { block() }
}
