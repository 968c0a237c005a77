/*
 * frozen starts as the immutable argument, true by default. It is an AtomicBoolean, so one thread
 * can freeze it while others check it.
 */
package app.prefs2

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences as the read and edit helpers take and hand back (the role of DataStore's
 * Preferences, whose mutable form has no public constructor).
 */
abstract class PrefsReceiver

/**
 * A copy of preference entries in their order; frozen once an edit has returned it, so later
 * writes through it can be refused.
 */
class PrefsSnapshot(val preferencesMap: MutableMap<Any, Any>, immutable: Boolean = true) : PrefsReceiver() {
    val frozen = AtomicBoolean(immutable)
}
