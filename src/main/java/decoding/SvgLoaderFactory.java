package decoding;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

import vector.SvgDocument;

/** Glide decoder of an SVG stream into an SvgDocument (appended by the app's Glide module). */
public final class SvgLoaderFactory implements ResourceDecoder<InputStream, SvgDocument> {

    @Override
    public boolean handles(InputStream source, Options options) {
        // Only requests transcoded to PictureDrawable reach this decoder, so any stream is tried.
        return true;
    }

    @Override
    public Resource<SvgDocument> decode(InputStream source, int width, int height, Options options) throws IOException {
        return new SimpleResource<>(SvgDocument.parse(source));
    }
}
