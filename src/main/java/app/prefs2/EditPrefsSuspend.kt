package app.prefs2

/**
 * Runs [block] on [receiver], marks the returned snapshot as frozen and returns it.
 */
suspend fun editPrefs(receiver: PrefsReceiver, block: suspend (PrefsReceiver) -> PrefsReceiver): PrefsReceiver =
    block(receiver).apply { (this as PrefsSnapshot).frozen.set(true) }
