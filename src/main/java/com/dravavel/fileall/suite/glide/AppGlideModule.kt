package com.dravavel.fileall.suite.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import caching.LoaderCache
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.android.gms.internal.ads.ck
import decoding.SvgLoaderFactory
import factories.LoaderFactories
import java.io.InputStream
import modules.App
import vector.SvgDocument

class AppGlideModule : App(0) {

    /**
     * Runs while Glide builds its registry, so these SVG components are in place before any image
     * request is served.
     */
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        registry.j(
            SvgDocument::class.java,
            PictureDrawable::class.java,
            ck(0)
        )
        registry.d(
            SvgLoaderFactory(0),
            InputStream::class.java,
            SvgDocument::class.java,
            "legacy_append"
        )
        // The cache is cleared under the same lock as the append, so loaders cached before this
        // factory existed are not reused.
        val factory = ck(0)
        val loaderRegistry = registry.a
        // Add the factory and drop the cached loaders under the registry's lock
        synchronized(loaderRegistry) {
            (loaderRegistry.factories as LoaderFactories).append(factory)
            (loaderRegistry.cache as LoaderCache).entries.clear()
        }
    }
}
