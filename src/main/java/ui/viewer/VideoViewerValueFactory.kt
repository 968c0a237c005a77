/*
 * Builds a GestureDetector from the fragment's context and its playerCallback. requireContext
 * throws if the fragment is detached when this runs.
 */
package ui.viewer

import android.view.GestureDetector

/** Kind 0: the video page's gesture detector, built on first touch with the page's callback. */
class VideoViewerValueFactory(private val kind: Int, private val fragment: VideoViewerFragment) : () -> GestureDetector {
    override fun invoke(): GestureDetector = GestureDetector(fragment.requireContext(), fragment.playerCallback)
}
