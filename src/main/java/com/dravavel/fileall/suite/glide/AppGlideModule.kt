package com.dravavel.fileall.suite.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import decoding.SvgLoaderFactory
import java.io.InputStream
import media.audio.AudioModel
import media.audio.AudioModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule as App
import com.caverock.androidsvg.SVG as SvgDocument
import vector.SvgDrawableTranscoder

class AppGlideModule : App() {

    /**
     * Runs while Glide builds its registry, so these SVG components are in place before any image
     * request is served.
     */
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        registry.register(
            SvgDocument::class.java,
            PictureDrawable::class.java,
            SvgDrawableTranscoder()
        )
        registry.append(
            "legacy_append",
            InputStream::class.java,
            SvgDocument::class.java,
            SvgLoaderFactory()
        )
        // Registry.append adds the album-art loader factory and drops the cached loaders under the
        // model loader registry's lock, so loaders cached before this factory existed are not reused.
        registry.append(AudioModel::class.java, Bitmap::class.java, AudioModelLoaderFactory())
    }

    /** The same components for the copied registry setup (app.files2.ImageLoader.buildGlideRegistry). */
    fun m(context: Context, glide: com.bumptech.glide.b_2, registry: com.bumptech.glide.h_2) {
        registry.j(SvgDocument::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
        registry.d(SvgLoaderFactory(), InputStream::class.java, SvgDocument::class.java, "legacy_append")
        registry.a(AudioModel::class.java, Bitmap::class.java, AudioModelLoaderFactory())
    }
}
