/*
 * Registers album-art loading with Glide. build() returns a new AudioModelLoader of kind 0 each
 * time Glide asks, without consulting other registered loaders.
 */
package media.audio;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderFactory;

/** Builds the album-art loader (AudioModelLoader kind 0) for the app's Glide module. */
public final class AudioModelLoaderFactory implements ModelLoaderFactory<AudioModel, Bitmap> {

    @Override
    @SuppressWarnings("unchecked")
    public ModelLoader<AudioModel, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return new AudioModelLoader(0);
    }

    @Override
    public void teardown() {
        // The loaders it builds hold no shared resources.
    }
}
