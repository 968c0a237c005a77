/*
 * Maps an animation fraction to a bar view's layout height: setFraction stores the progress and
 * update applies it.
 */
package wave

import android.view.View

/**
 * One bar of the audio wave: its height swings between [barHeight] (progress 0) and [barWidth]
 * (progress 1), the sizes AudioWaveView gives it from its own height. A [reversed] bar runs
 * against the others, so neighbouring bars move in opposite phase.
 */
class WaveBar(val view: View?) {
    var barWidth = 0
    var barHeight = 0
    var reversed = false
    var progress = 0f

    /** Follows the wave's animation fraction, turned round for a reversed bar. */
    fun setFraction(fraction: Float) {
        progress = if (reversed) 1f - fraction else fraction
        update()
    }

    fun update() {
        // Linear blend: barHeight 10, barWidth 30 and progress 0.5 give 20; the layout params are
        // reassigned only when the height changes.
        val height = (barHeight + (barWidth - barHeight) * progress).toInt()
        val bar = view ?: return
        val params = bar.layoutParams ?: return
        if (params.height != height) {
            params.height = height
            bar.layoutParams = params
        }
    }
}
