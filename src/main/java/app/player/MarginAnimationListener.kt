/*
 * Per-frame update for the margin animation started by ViewerFragment.animateMargins. It moves the
 * pager's top margin toward its target, and its bottom margin too unless the bottom target is
 * negative. Below API 19 it also copies the bottom margin onto the viewerFragment container.
 */
package app.player

import android.animation.ValueAnimator
import android.view.ViewGroup
import binding.ViewerBinding
import compat.VersionCheck

class MarginAnimationListener(val fragment: ViewerFragment, val topMarginTarget: Int, val bottomMarginTarget: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val lp = (fragment.requireBinding() as ViewerBinding).viewPager.layoutParams as ViewGroup.MarginLayoutParams

        if (fraction == 1f) {
            lp.topMargin = topMarginTarget
            if (bottomMarginTarget >= 0) lp.bottomMargin = bottomMarginTarget
        } else {
            // Each frame steps from the current margin, not from the start value: from 0 toward
            // 100, fraction 0.5 gives 50, then 0.6 gives 80; fraction 1 snaps exactly to the
            // target.
            lp.topMargin = (lp.topMargin + (topMarginTarget - lp.topMargin) * fraction).toInt()
            if (bottomMarginTarget >= 0) {
                lp.bottomMargin = (lp.bottomMargin + (bottomMarginTarget - lp.bottomMargin) * fraction).toInt()
            }
        }
        (fragment.requireBinding() as ViewerBinding).viewPager.layoutParams = lp

        val effectiveBottomMargin = lp.bottomMargin
        if (!VersionCheck.isAtLeast(19)) {
            val clp = (fragment.requireBinding() as ViewerBinding).viewerFragment.layoutParams as ViewGroup.MarginLayoutParams
            clp.bottomMargin = effectiveBottomMargin
            (fragment.requireBinding() as ViewerBinding).viewerFragment.layoutParams = clp
        }
    }
}
