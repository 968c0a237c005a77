/*
 * Displays one audio item. bindItem loads its cover art into coverView with a cross-fade, and
 * setWaveAnimating starts, resumes or pauses a looping animation that redraws audioWaveView.
 * createBinding inflates AudioBinding, bindView stores it in audioBinding, and the binding
 * property reads it back through requireBinding. onViewCreated makes a tap on the layout toggle
 * fullscreen and attaches the wave view's attachedOwner observer to the view lifecycle.
 */
package viewer.audio

import androidx.viewbinding.ViewBinding
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import audioviewer.AudioViewerItem as AudioItemState
import audiostate.AudioViewModel
import bindings.AudioBinding
import com.dravavel.fileall.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.lifecycle.ViewModelProvider as ModelProvider
import compat.VersionCheck
import core.App
import app.files.MediaNode
import imaging.ImageRequests
import android.net.Uri as MediaUris
import media.audio.AudioModel as FileThumbnail
import viewer.BaseViewerFragment

class AudioViewerFragment : BaseViewerFragment<AudioItemState, AudioViewModel, AudioAdapter, AudioBinding>() {
    private var audioBinding: AudioBinding? = null
    private val binding: AudioBinding
        get() = requireBinding()

    override fun createMvp(): AudioAdapter = AudioAdapter(this)
    override fun createViewModel(): AudioViewModel = ModelProvider(this).get(AudioViewModel::class.java)

    /**
     * When playing, an existing animator is resumed if it is paused; otherwise a new one is
     * built. When not playing, a running animator is paused and animatorPaused is cleared.
     */
    fun setWaveAnimating(playing: Boolean) {
        if (playing) {
            binding.audioWaveView.apply {
                val current = animator
                if (current != null && current.isPaused) {
                    animator?.let { it.resume() }
                } else {
                    // Start a new endlessly reversing wave animation
                    cancelAnimation()
                    // Runs from 0 to 1 in 900 ms and back again, without end; each update only
                    // invalidates the wave view.
                    val waveAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    waveAnimator.duration = 900L
                    waveAnimator.repeatCount = ValueAnimator.INFINITE
                    waveAnimator.repeatMode = ValueAnimator.REVERSE
                    waveAnimator.addUpdateListener { invalidate() }
                    waveAnimator.start()
                    animator = waveAnimator
                }
            }
            return
        }

        binding.audioWaveView.apply {
            if (animator?.isRunning == true) {
                animator?.let { it.pause() }
            }

            // Animator pause support starts at KitKat, so on older versions the animator is
            // cancelled instead of paused.
            if (!VersionCheck.isAtLeast(Build.VERSION_CODES.KITKAT)) {
                cancelAnimation()
            }

            this.animatorPaused = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewerLayout.setOnClickListener { toggleFullscreen() }

        // Registered on the view lifecycle rather than the fragment's, so the observer follows the
        // view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(binding.audioWaveView.attachedOwner)
    }

    override fun onLoadingChanged(loading: Boolean) {

    }

    override fun bindItem(item: AudioItemState) {
        val coverView = binding.coverView
        val glide = App.get().getImageModule()
        val file = item.file
        val requestManager = ImageRequests.forView(coverView, this, null, glide)
        // A MediaNode with a non-empty uri loads straight from that uri; any other file loads
        // through a FileThumbnail model built from the file.
        val request = if (file is MediaNode && file.uri != MediaUris.EMPTY) {
            coverView.scaleType = ImageView.ScaleType.CENTER_CROP
            requestManager.load(file.uri)
        } else {
            coverView.scaleType = ImageView.ScaleType.CENTER_CROP
            requestManager.load(FileThumbnail(file))
        }
        // Picks the transform from the scale type just set, which is CENTER_CROP in both branches,
        // so centerCrop is applied.
        val transformed = when (coverView.scaleType) {
            ImageView.ScaleType.CENTER_CROP -> request.centerCrop()
            else -> request.fitCenter()
        }
        transformed.transition(DrawableTransitionOptions.withCrossFade()).into(coverView)
    }

    override fun getViewBinding(): AudioBinding? = audioBinding

    override fun getLayoutId() = R.layout.viewer_audio_frag

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) = AudioBinding.inflate(inflater, viewGroup, false)

    override fun bindView(viewBinding: ViewBinding?) {
        // A null binding clears the field, and a binding of any other type throws
        // ClassCastException.
        audioBinding = viewBinding as AudioBinding?
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
