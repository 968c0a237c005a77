/*
 * Single-member interface; observers of changes receive nullable values of any type.
 */
package app.settings

import androidx.lifecycle.LiveData

/** Settings whose stored HOME content choice can be followed: changes carries each new choice. */
interface SettingsStore {
    val changes: LiveData<Any?>
}
