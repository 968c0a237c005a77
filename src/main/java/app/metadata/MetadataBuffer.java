/*
 * Decoder input buffer for metadata samples, plus a timeUs that the renderer fills before
 * decoding.
 */
package app.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class MetadataBuffer extends DecoderInputBuffer {

    public long timeUs;

    public MetadataBuffer() {

        super(1);
    }
}
