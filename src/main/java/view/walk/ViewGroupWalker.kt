package view.walk

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * View遍历相关封装
 *
 */
suspend fun SequenceScope<View>.walkViewGroup(root: ViewGroup) {
    (0 until root.childCount).forEach { index ->
        val child = root.getChildAt(index)
        // Yields each child before its descendants: depth-first pre-order, in child index order.
        yield(child)
        if (child is ViewGroup) {
            // Recurses through a nested sequence for each child that is a group.
            yieldAll(sequence { walkViewGroup(child) })
        }
    }
}
