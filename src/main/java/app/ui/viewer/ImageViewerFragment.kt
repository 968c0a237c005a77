/*
 * Shows a single image in a zoomable PhotoView, built on a generic viewer base class. The base
 * gets the layout, a fragment-scoped ViewerViewModel and a ComponentProvider. bindItem passes an
 * item's path, the PhotoView and this fragment to ImageLoader. Tapping the image toggles
 * fullscreen, and createBinding fails fast if the PhotoView is missing from the layout.
 */
package app.ui.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import binding.ViewerBinding2
import com.dravavel.fileall.R
import com.github.chrisbanes.photoview.PhotoView
import imagedata.ImageItem
import imagedata.ViewerViewModel
import images.ImageLoader
import viewer.BaseViewerFragment
import app.ads2.ViewerAdapterBase

class ImageViewerFragment : BaseViewerFragment<ImageItem, ViewerViewModel, ComponentProvider, ViewerBinding2>() {

  override fun getViewBinding(): ViewerBinding2? = super.getViewBinding() as ViewerBinding2?
  override fun getLayoutId() = R.layout.viewer_images_frag

  override fun createViewModel(): ViewerViewModel =
    ViewModelProvider(this).get(ViewerViewModel::class.java)

  override fun createMvp(): ViewerAdapterBase = ComponentProvider(this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // super runs first, so the base's own view setup finishes before the tap listener is attached.
    super.onViewCreated(view, savedInstanceState)
    // The listener receives the view and tap coordinates but ignores them; every tap anywhere on
    // the image flips fullscreen.
    views.imageView.setOnViewTapListener { _, _, _ ->
      toggleFullscreen()
    }
  }

  override fun bindItem(state: ImageItem) {
    ImageLoader.loadImage(views.imageView, state.path, this)
  }

  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewerBinding2 {
    val view = inflater.inflate(R.layout.viewer_images_frag, group, false)
    val imageView = ViewBindings.findChildViewById<PhotoView>(view, R.id.imageView)
    // A missing PhotoView is reported by its resource name, since it is the only required child.
    if (imageView == null) {
      val resourceName = view.resources.getResourceName(R.id.imageView)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    // The cast assumes the layout root is a ConstraintLayout; a different root throws
    // ClassCastException.
    val layout = view as ConstraintLayout
    return ViewerBinding2(layout, imageView)
  }

}
