/*
 * Ties an animator to a lifecycle: a running animator is paused on stop and resumed on the next
 * start, and it is cancelled on destroy. The holder's resumeOnStart flag carries the fact that
 * onStop paused it across to onStart.
 */
package com.dravavel.suite.animation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner


import animator.AnimatorHolder

class LiveAnimatorAttachedOwner(private val animatorHolder: AnimatorHolder) :
    DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        if (animatorHolder.resumeOnStart) {
            val animator = animatorHolder.animator
            // Resumes only if still paused; if the flag was set but the animator is no longer
            // paused, the flag is left set.
            if (animator.isPaused) {
                // Cleared before resuming so a later start does not resume again.
                animatorHolder.resumeOnStart = false
                animator.resume()
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (animatorHolder.animator.isRunning) {
            animatorHolder.resumeOnStart = true
            animatorHolder.animator.pause()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelled unconditionally, whether running, paused or idle.
        animatorHolder.animator.cancel()
    }
}
