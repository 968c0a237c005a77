/*
 * Mutable wrapper pairing a fixed animator with a resumeOnStart flag that starts false.
 */
package animator

import android.animation.Animator

/**
 * An animator with the flag LiveAnimatorAttachedOwner sets when it pauses the animator on stop, so
 * that only an animator it paused is resumed on start.
 */
class AnimatorHolder(val animator: Animator) {
    var resumeOnStart: Boolean = false
}
