/*
 * Turns a completed single tap on the video page into the fragment's fullscreen toggle. Both
 * callbacks return true, so the detector treats the gesture as handled.
 */
package ui.viewer

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The video page's gestures: a single tap on the player shows or hides the fullscreen controls
 * (or switches immersive mode outside fullscreen), like a tap on the other pages.
 */
class PlayerCallback(private val fragment: VideoViewerFragment) : GestureDetector.SimpleOnGestureListener() {
    // The detector reports the later single tap only when the down is taken.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.toggleFullscreen()
        return true
    }
}
