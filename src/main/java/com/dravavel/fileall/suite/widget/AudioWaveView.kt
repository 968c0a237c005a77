/*
 * Inflates five wave bars into a layout and animates them with a ValueAnimator: on each frame
 * dispatchDraw pushes the animator's fraction into every bar, and size changes rescale the bars
 * from the view height. The animation state is shared with AttachedOwnerObserver, which pauses and
 * resumes the animator, and is torn down on detach or by cancelAnimation.
 */
package com.dravavel.fileall.suite.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravavel.fileall.R
import wave.WaveBar

class AudioWaveView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Filled in onFinishInflate in layout order; onSizeChanged reads indexes 0 to 4, so all five
     * ids must exist in the layout.
     */
    val waveItems = ArrayList<WaveBar>()
    var animator: ValueAnimator? = null
    /**
     * True only while AttachedOwnerObserver has paused the animator for a stop.
     */
    var animatorPaused: Boolean = false
    // Observed by the audio page's view lifecycle: pauses and resumes the animator with it.
    val attachedOwner = AttachedOwnerObserver(this)

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.audio_wave_view, this)
    }

    /**
     * Also called by the observer's onDestroy and on detach; with a null animator it only resets
     * the flag.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
        animatorPaused = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        waveItems.add(WaveBar(findViewById(R.id.item1View)))
        waveItems.add(WaveBar(findViewById(R.id.item2View)))
        waveItems.add(WaveBar(findViewById(R.id.item3View)))
        waveItems.add(WaveBar(findViewById(R.id.item4View)))
        waveItems.add(WaveBar(findViewById(R.id.item5View)))
    }

    /**
     * The animator only invalidates this view; each frame sets the bars to its current fraction.
     */
    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        animator?.let { a -> waveItems.forEach { it.setFraction(a.animatedFraction) } }
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a height of 100 px: widthMajor 60, heightMajor 90, heightMiddle 60, heightLittle 30;
        // toInt drops fractions.
        val height = height
        val widthMajor = (height * WIDTH_FACTOR_MAJOR).toInt()
        val heightMajor = (height * 0.9f).toInt()
        val heightMiddle = (height * 0.6f).toInt()
        val heightLittle = (height * 0.3f).toInt()
        waveItems[0].apply {
            barWidth = heightMajor
            barHeight = heightLittle
        }
        waveItems[4].apply {
            barWidth = heightMajor
            barHeight = heightLittle
        }
        waveItems[1].apply {
            // Invert the bar's phase the first time it is marked reversed
            if (!reversed) {
                reversed = true
                progress = 1.0f - progress
            }
            barWidth = widthMajor
            barHeight = heightLittle
        }
        waveItems[3].apply {
            if (!reversed) {
                reversed = true
                progress = 1.0f - progress
            }
            barWidth = widthMajor
            barHeight = heightLittle
        }
        waveItems[2].apply {
            if (!reversed) {
                reversed = true
                progress = 1.0f - progress
            }
            barWidth = height
            barHeight = heightMiddle
        }
        // The bar updates run after this layout pass, once new sizes are set on all five bars.
        post { setupWaveItems(this) }
    }

    companion object {

        /**
         * Scales the view height into the width of bars 1 and 3.
         */
        private const val WIDTH_FACTOR_MAJOR = 0.6

        const val DEFAULT_INDEX = 0

        private fun setupWaveItems(view: AudioWaveView) {
            view.waveItems.forEach { it.update() }
        }
    }
}
