/*
 * Provides one animation update listener whose type picks the target. Type 0 fades a view's alpha,
 * 1 drives every bar of an audio wave view, 2 advances an overlay's progress and redraws it, and
 * any other type fades a RecyclerView holder's item view.
 */
package ui.helpers

import android.animation.ValueAnimator
import android.view.View

import com.dravavel.fileall.suite.widget.AudioWaveView

import androidx.recyclerview.widget.RecyclerView.ViewHolder as EditableItem
import views.OverlayView

/** FileItemHolder's highlight fade is kind 0 (a view's alpha) under this name. */
typealias FadeUpdateListener = ViewAnimatorListener

/**
 * The instance must match the cast for its type, and every animated value must be a Float, or each
 * update throws ClassCastException.
 */
class ViewAnimatorListener(
    val type: Int,
    val instance: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                (instance as View).alpha = animation.animatedValue as Float
            }
            1 -> {
                val waveView = instance as AudioWaveView
                val fraction = animation.animatedValue as Float
                // Reversed bars run the animation backwards.
                for (bar in waveView.waveItems) {
                    // At fraction 0.25, a reversed bar gets progress 0.75 and a normal bar gets
                    // 0.25.
                    bar.progress = if (bar.reversed) 1.0f - fraction else fraction
                    bar.update()
                }
            }
            2 -> {
                val overlay = instance as OverlayView
                overlay.progress = animation.animatedValue as Float
                // Only the overlay's bounds are invalidated, so drawing outside them is not
                // refreshed.
                overlay.invalidate(overlay.bounds)
            }
            else -> (instance as EditableItem).itemView.alpha = animation.animatedValue as Float
        }
    }
}
