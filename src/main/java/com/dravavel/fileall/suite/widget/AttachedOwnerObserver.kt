/*
 * Pauses an AudioWaveView's running animator when the lifecycle stops, resumes it on the next
 * start and cancels it on destroy; the view's animatorPaused flag records that this observer did
 * the pausing.
 */
package com.dravavel.fileall.suite.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

class AttachedOwnerObserver(val view: AudioWaveView) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        view.apply {
            // Resumes only an animator that this observer paused and that is still paused;
            // cancelAnimation clears the flag, so a cancelled animator stays off.
            if (animatorPaused && animator?.let { it.isPaused } == true) {
                animatorPaused = false
                animator?.let { it.resume() }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        view.apply {
            if (animator?.isRunning == true) {
                animatorPaused = true
                animator?.let { it.pause() }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        view.cancelAnimation()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }
}
