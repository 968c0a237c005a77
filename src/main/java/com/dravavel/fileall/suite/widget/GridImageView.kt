/*
 * An image view that picks its scale type from its drawable and its own size, and checks again
 * after every size change and every new drawable.
 */
package com.dravavel.fileall.suite.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView as CompatImageView

class GridImageView(context: Context, attr: AttributeSet?) : CompatImageView(context, attr, 0) {

    fun updateScaleType() {
        val localDrawable = drawable
        // With no drawable, a zero intrinsic size or an unmeasured view, the scale type stays as
        // it was.
        if (localDrawable == null || localDrawable.intrinsicWidth == 0 || localDrawable.intrinsicHeight == 0) {
            return
        }
        if (width == 0 || height == 0) {
            return
        }
        // These are areas, not ratios: a 200x100 view (20000) against a 100x100 drawable (10000)
        // gives CENTER_INSIDE; an equal or larger drawable area gives CENTER_CROP.
        val viewAspect = width * height
        val drawableAspect = localDrawable.intrinsicWidth * localDrawable.intrinsicHeight
        scaleType = if (viewAspect > drawableAspect) {
            ImageView.ScaleType.CENTER_INSIDE
        } else {
            ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScaleType()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateScaleType()
    }
}
