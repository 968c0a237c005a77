package app.prefs2

import androidx.datastore.preferences.core.Preferences as PrefsReceiver

/**
 * Runs [block] on [receiver] and returns a frozen copy of the snapshot it gives.
 */
suspend fun editPrefs(receiver: PrefsReceiver, block: suspend (PrefsReceiver) -> PrefsReceiver): PrefsReceiver =
    block(receiver).toPreferences()
