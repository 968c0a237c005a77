/*
 * Switches the target ImageView of a PictureDrawable load to a software layer when the picture is
 * ready. It saves the previous layer type so that a later failed load through the same listener
 * can restore it. Both callbacks return false, so Glide still applies the result or failure to the
 * target itself. Both also cast the target to ImageViewTarget, so any other target type throws
 * ClassCastException.
 */
package app.glide.svg

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class LayerTypeListener : RequestListener<PictureDrawable> {
    // -1 until a layer type has been saved by onResourceReady
    private var previousLayerType = -1

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        val view = (target as ImageViewTarget<*>).view
        // Restores only once a type has been saved and it differs from the current one; a failure
        // before any successful load leaves the view untouched.
        if (previousLayerType != -1 && previousLayerType != view.layerType) {
            view.setLayerType(previousLayerType, null)
        }
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Remember the current layer type, then switch to a software layer for the picture.
        val view = (target as ImageViewTarget<*>).view
        previousLayerType = view.layerType
        view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
        return false
    }

}
