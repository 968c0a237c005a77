/*
 * Animates a view's background by applying each animated alpha value to a fixed red, green and
 * blue color.
 */
package ui.helpers

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

class BackgroundColorAnimator(view: CoordinatorLayout, val red: Int, val green: Int, val blue: Int, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    val view: View = view

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Mode 0 applies every animated alpha; other modes skip a fully transparent frame.
        when (mode) {
            // Alpha 128 with red 255, green 0 and blue 0 gives a half-transparent red, 0x80FF0000.
            0 -> view.setBackgroundColor(
                Color.argb(animator.animatedValue as Int, red, green, blue)
            )

            else -> {
                // Set the Background.
                if (animator.animatedValue as Int != 0) {
                    // Because frames with zero alpha are skipped, the view keeps its last visible
                    // color when the animation reaches full transparency.
                    view.setBackgroundColor(
                        Color.argb(animator.animatedValue as Int, red, green, blue)
                    )
                }
            }
        }
    }
}
