/*
 * Routes each collected value by kind. Kind 0 passes each combined SourceState, with the Spec held
 * in source, to a StateListener. Other kinds read the TEXT key from Preferences (null when absent)
 * and emit it as StoredText.
 */
package flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import mh.PreferenceKeys
import mh.StoredText
import z2.Spec

class EmitAdapter(private val target: Any, private val kind: Int, private val source: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (target as StateListener).onState(source as Spec, value as SourceState)
            }
            else -> {
                val preferences = value as Preferences
                (target as FlowCollector<Any?>).emit(StoredText(preferences[PreferenceKeys.TEXT]))
            }
        }
    }
}
