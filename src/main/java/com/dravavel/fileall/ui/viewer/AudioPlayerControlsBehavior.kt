/*
 * CoordinatorLayout behavior that keeps its child resting directly on top of a BottomAppBar,
 * moving the child's y whenever the coordinator reports that the bar has changed.
 */
package com.dravavel.fileall.ui.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomappbar.BottomAppBar

class AudioPlayerControlsBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        return dependency is BottomAppBar
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: View, dependency: View
    ): Boolean {
        // Example: bar at y=1800 and a child 120 tall gives desY 1680, so the child's bottom edge
        // meets the bar's top.
        val desY = dependency.y - (child.height)
        // False tells the coordinator that nothing moved.
        return if (child.y == desY) false
        else {
            child.y = desY
            true
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout, child: View, layoutDirection: Int
    ): Boolean {
        // False leaves the child to the coordinator's default layout; the position is corrected
        // afterwards in onDependentViewChanged.
        return false
    }
}
