/*
 * Glide DataFetcher that produces a Bitmap for an AudioModel. It passes the model's file and the
 * requested size to ThumbnailCreator.createThumbnail and hands the result to the callback on the
 * calling thread. The result is reported as a LOCAL data source.
 */
package media.audio;

import android.graphics.Bitmap;

import app.thumbnail.ThumbnailCreator;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

public final class AudioBitmapFetcher implements DataFetcher {
    public final AudioModel model;
    public final int width;
    public final int height;

    public AudioBitmapFetcher(AudioModel audioModel, int width, int height) {
        range.Checks.checkNotNullParameter(audioModel, "model");
        model = audioModel;
        this.width = width;
        this.height = height;
    }

    /**
     * Nothing to stop, because loadData finishes all of its work before it returns.
     */
    @Override
    public final void cancel() {
    }

    /**
     * No resources are held between calls, so there is nothing to release.
     */
    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getDataClass() {
        return Bitmap.class;
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        range.Checks.checkNotNullParameter(priority, "priority");
        range.Checks.checkNotNullParameter(callback, "callback");
        // Whatever createThumbnail returns goes straight to onDataReady. This method never calls
        // onLoadFailed, so an exception from createThumbnail propagates to Glide's caller.
        callback.onDataReady(
                ThumbnailCreator.createThumbnail(
                        model.file,
                        width,
                        height
                )
        );
    }
}
