package app.prefs2

import java.util.Collections
import java.util.LinkedHashMap

/**
 * Runs [block] on a mutable copy of [receiver] and returns that copy.
 */
suspend fun readPrefs(receiver: PrefsReceiver, block: suspend PrefsSnapshot.() -> Unit): PrefsSnapshot {
    // The copy keeps entry order and is separate, so block cannot change the receiver's map.
    val snapshot = PrefsSnapshot(LinkedHashMap(Collections.unmodifiableMap((receiver as PrefsSnapshot).preferencesMap)), immutable = false)
    return snapshot.apply { block() }
}
