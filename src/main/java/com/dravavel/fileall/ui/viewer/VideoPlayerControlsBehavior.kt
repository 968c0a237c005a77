/*
 * Behavior that pins its child just above a BottomAppBar by recomputing the child's y from the
 * bar's position each time the coordinator reports that the bar changed.
 */
package com.dravavel.fileall.ui.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomappbar.BottomAppBar

class VideoPlayerControlsBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        return dependency is BottomAppBar
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        // With the bar at y=2000 and a child 150 tall, desY is 1850, so the child sits flush on
        // the bar.
        val desY = dependency.y - (child.height)
        // Only a real move returns true, which the coordinator treats as the child having changed.
        return if (child.y == desY) false
        else {
            child.y = desY
            true
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout, child: View, layoutDirection: Int
    ): Boolean {
        // The default layout runs first; the y adjustment is only applied in
        // onDependentViewChanged.
        return false
    }
}
