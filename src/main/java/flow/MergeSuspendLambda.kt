/*
 * Watches every holder source that supports the spec. Their state flows are combined, and each
 * round is reduced to the first non-idle state. Repeats are dropped, and each new state goes with
 * the spec to the handler through EmitAdapter.
 */
package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import z2.Spec

class MergeSuspendLambda(
    private val holder: Holder,
    private val spec: Spec,
    private val handler: StateListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One state flow for every source that supports the spec
        val flows = holder.sources.filter { it.supports(spec) }.map { it.states() }
        combineTransform<SourceState, Any?>(flows, CollectSuspendLambda(0))
            .distinctUntilChanged()
            .collect(EmitAdapter(handler, 0, spec))
    }
}
