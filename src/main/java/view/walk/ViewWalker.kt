/*
 * Yields the root first, then every descendant in pre-order.
 */
package view.walk

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.walkView(root: View) {
    yield(root)
    if (root is ViewGroup) {
        yieldAll(sequence { walkViewGroup(root) })
    }
}
