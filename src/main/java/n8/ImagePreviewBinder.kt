package n8

import android.view.View
import binding.PreviewBinding

/**
 * Shows a preview's controls while the current slide is its image and playback runs (ChangeHandler
 * kind 15 reads host.fragment and host.controller).
 */
class ImagePreviewBinder(val host: Host) {
    class Host(val fragment: ImagePreviewFragment, val controller: Controller)

    /** The slides the viewer shows; current() is the one on screen (a t4.SlideState). */
    class Controller {
        var slide: t4.SlideState? = null
        fun current(): Any? = slide
    }
}

/** The preview's screen: its model and views. */
class ImagePreviewFragment(val viewModel: ImagePreviewViewModel, val binding: PreviewBinding) {
    fun hidePreview() {
        binding.controls.visibility = View.GONE
        binding.playIcon.visibility = View.VISIBLE
        binding.thumbnail.visibility = View.VISIBLE
    }
}

/** The preview's model: the item shown now. */
class ImagePreviewViewModel {
    var current: Any? = null
}

/** A previewed slide: its image. */
class ImagePreviewItem(val image: Any?)
