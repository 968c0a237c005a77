package vector;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** Glide transcoder that draws a decoded SvgDocument into a PictureDrawable. */
public final class SvgDrawableTranscoder implements ResourceTranscoder<SvgDocument, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SvgDocument> toTranscode, Options options) {
        return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
    }
}
