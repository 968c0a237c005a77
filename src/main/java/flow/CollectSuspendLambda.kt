package flow

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0 picks one state from a combined array; any other kind is a catch handler that replaces a
 * failed read with empty preferences.
 */
class CollectSuspendLambda(private val kind: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val states = value as Array<SourceState>
                // First state that differs from the idle one, otherwise the idle state
                collector.emit(states.firstOrNull { it != IdleState } ?: IdleState)
            }
            else -> {
                // Reading failed: continue with empty preferences
                collector.emit(emptyPreferences())
            }
        }
    }
}
